package com.mv.android.rpscombat.battle;

/**
 * Moves the action queue on when the popup opened with false reports back.
 */
final class HideSceneCallback implements SceneCallback {
	private final HideSceneTask task;
	
	HideSceneCallback(final HideSceneTask task) {
		this.task = task;
	}
	
	@Override public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
	}
}
