package com.mv.android.rpscombat.battle;

/**
 * Queues a scene result when the popup opened with true reports back.
 */
final class ShowSceneCallback implements SceneCallback {
	private final ShowSceneTask task;
	
	ShowSceneCallback(final ShowSceneTask paramShowSceneTask) {
		task = paramShowSceneTask;
	}
	
	@Override public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
	}
}
