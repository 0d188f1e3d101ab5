package com.mv.android.rpscombat.battle;

/**
 * Same behaviour as ResultCallback: only the two-argument form moves the action queue on.
 */
final class ResultCallbackAlt implements org.anddev.andengine.d.a.h {
	final GameScene scene;
	
	ResultCallbackAlt(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void a(Object result) {
		// Do nothing
	}
	
	@Override
	public void a(org.anddev.andengine.f.a.f sprite, Object result) {
		GameScene.processNextAction(scene);
	}
}
