package com.mv.android.rpscombat.battle;

/**
 * Opens the help popup over the scene. Its callback moves the action queue on when it reports back.
 */
final class ShowDialogTask implements Runnable {
	final GameScene scene;
	
	ShowDialogTask(final GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void run() {
		new HelpPopupScene(scene.activity, scene, new ShowDialogCallback(this));
	}
}
