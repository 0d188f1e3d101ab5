/*
 * Runnable that opens a RoundResultPopup with true over its scene; the ShowSceneCallback built
 * from this task moves the action queue on.
 */
package com.mv.android.rpscombat.battle;

final class ShowSceneTask implements Runnable {
	final GameScene scene;
	
	ShowSceneTask(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override public void run() {
		new RoundResultPopup(scene.activity, scene, true, new ShowSceneCallback(this));
	}
}
