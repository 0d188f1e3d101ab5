package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

/**
 * Shows the fight outcome popup for this round. Its callback moves the action queue on when the
 * popup reports back.
 */
final class ResolveRoundTask implements Runnable {
	private final int x, y;
	private final PieceType enemyPieceType;
	final GameScene scene;
	
	ResolveRoundTask(final GameScene scene, final int x, final int y, final PieceType enemyPieceType) {
		this.scene = scene;
		this.x = x;
		this.y = y;
		this.enemyPieceType = enemyPieceType;
	}
	
	@Override
	public void run() {
		final PieceType playerType;
		final PieceType opponentType;
		// A waiting scene uses both pending types from earlier steps. Otherwise it uses the board
		// piece and this task's enemy type.
		if (scene.waiting) {
			playerType = scene.pendingPlayerType;
			opponentType = scene.pendingOpponentType;
		} else {
			playerType = scene.pieceSprites[x][y].getType();
			opponentType = enemyPieceType;
		}
		
		new FightPopupScene2(scene.activity, scene, true, playerType, opponentType, new ResolveRoundCallback(this));
	}
}
