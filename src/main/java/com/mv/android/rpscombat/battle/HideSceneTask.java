/*
 * Runnable that opens a RoundResultPopup with false over its scene; the HideSceneCallback built
 * from this task moves the action queue on.
 */
package com.mv.android.rpscombat.battle;

final class HideSceneTask implements Runnable {
	final GameScene scene;
	
	HideSceneTask(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override public void run() {
		new RoundResultPopup(scene.activity, scene, false, new HideSceneCallback(this));
	}
}
