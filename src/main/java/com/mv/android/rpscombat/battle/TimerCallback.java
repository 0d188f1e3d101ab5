/*
 * Invoked through the scene's timer; it clears busy so the next queued task can start, then passes
 * the timer to activity.i().b().
 */
package com.mv.android.rpscombat.battle;

final class TimerCallback implements org.anddev.andengine.c.b.b.a {

	final GameScene scene;

	TimerCallback(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.b.b pTimer) {
		scene.busy = false;
		scene.activity.i().b(pTimer);
	}

}
