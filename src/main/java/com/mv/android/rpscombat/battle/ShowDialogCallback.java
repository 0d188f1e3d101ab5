package com.mv.android.rpscombat.battle;

/**
 * Ignores the popup's result value, which is null from the base popup, and only moves the action queue on.
 */
final class ShowDialogCallback implements SceneCallback {
	private final ShowDialogTask task;
	
	ShowDialogCallback(final ShowDialogTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
	}
}
