package com.mv.android.rpscombat.battle;

/**
 * Passes true to the phase text and false to the loader text, then moves the action queue on.
 */
final class ShowButtonsTask implements Runnable {
	final GameScene scene;
	
	ShowButtonsTask(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void run() {
		scene.phaseText.b(true);
		scene.loaderText.b(false);
		GameScene.processNextAction(scene);
	}
}
