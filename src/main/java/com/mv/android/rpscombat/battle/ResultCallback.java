package com.mv.android.rpscombat.battle;

/**
 * Only the two-argument callback moves the action queue on. The one-argument form does nothing.
 */
final class ResultCallback implements org.anddev.andengine.d.a.h {
	final GameScene scene;
	
	ResultCallback(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override public void a(Object result) {
		/* Do nothing */
	}
	
	@Override public void a(org.anddev.andengine.f.a.f sprite, Object result) {
		GameScene.processNextAction(scene);
	}
}
