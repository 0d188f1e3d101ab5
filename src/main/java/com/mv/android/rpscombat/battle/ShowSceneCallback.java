package com.mv.android.rpscombat.battle;

/**
 * Moves the action queue on when the popup opened with true reports back.
 */
final class ShowSceneCallback implements SceneCallback {
	private final ShowSceneTask task;
	
	ShowSceneCallback(final ShowSceneTask task) {
		this.task = task;
	}
	
	@Override public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
	}
}
