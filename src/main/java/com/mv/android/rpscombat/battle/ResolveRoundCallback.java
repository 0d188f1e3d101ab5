package com.mv.android.rpscombat.battle;

/**
 * Ignores the popup's result value and only moves the action queue on.
 */
final class ResolveRoundCallback implements SceneCallback {
	private final ResolveRoundTask task;
	
	ResolveRoundCallback(final ResolveRoundTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
	}
}
