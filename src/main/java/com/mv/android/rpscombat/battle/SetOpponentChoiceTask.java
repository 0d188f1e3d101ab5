package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

/**
 * Stores the opponent's type for ResolveRoundTask to read while the scene is waiting, then moves
 * the action queue on.
 */
final class SetOpponentChoiceTask implements Runnable {
	private final PieceType choice;
	final GameScene scene;
	
	SetOpponentChoiceTask(final GameScene scene, final PieceType choice) {
		this.scene = scene;
		this.choice = choice;
	}
	
	@Override
	public void run() {
		scene.pendingOpponentType = this.choice;
		GameScene.processNextAction(scene);
	}
}
