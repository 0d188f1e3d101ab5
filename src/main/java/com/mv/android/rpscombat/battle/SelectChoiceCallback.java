package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

final class SelectChoiceCallback implements SceneCallback {
	private final SelectChoiceTask task;
	
	SelectChoiceCallback(final SelectChoiceTask paramSelectChoiceTask) {
		task = paramSelectChoiceTask;
	}
	
	@Override
	public void onResult(Object result) {
		GameScene.processNextAction(task.scene);
		task.scene.pendingTypeX = (PieceType) result;
		task.scene.model.resolveDraw(Side.YOU, task.scene.pendingTypeX);
	}
}
