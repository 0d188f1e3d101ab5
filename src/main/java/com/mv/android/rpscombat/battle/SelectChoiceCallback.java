/*
 * Receives the choice from FightPopupScene.onFinish, which is the popup's selectedChoice, and
 * stores it as the scene's pending player type and as YOU's draw.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

final class SelectChoiceCallback implements SceneCallback {
	private final SelectChoiceTask task;
	
	SelectChoiceCallback(final SelectChoiceTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(Object result) {
		// Runs before the two updates below, so anything it starts at once still sees the earlier
		// pendingPlayerType.
		GameScene.processNextAction(task.scene);
		// A result that is not a PieceType throws ClassCastException here; a null result passes
		// the cast.
		task.scene.pendingPlayerType = (PieceType) result;
		task.scene.model.resolveDraw(Side.YOU, task.scene.pendingPlayerType);
	}
}
