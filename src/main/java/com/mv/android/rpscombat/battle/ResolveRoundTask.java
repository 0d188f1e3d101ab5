package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

/**
 * Shows the fight outcome popup for this round. Its callback moves the action queue on when the
 * popup reports back.
 */
final class ResolveRoundTask implements Runnable {
	private final int row, col;
	private final PieceType choice;
	final GameScene scene;
	
	ResolveRoundTask(final GameScene paramScene, final int i, final int j, final PieceType paramPieceType) {
		scene = paramScene;
		row = i;
		col = j;
		choice = paramPieceType;
	}
	
	@Override
	public void run() {
		final PieceType pieceType1;
		final PieceType pieceType2;
		// A waiting scene uses both pending types from earlier steps. Otherwise it uses the board
		// piece and this task's choice.
		if (scene.waiting) {
			pieceType1 = scene.pendingTypeX;
			pieceType2 = scene.pendingTypeY;
		} else {
			pieceType1 = scene.pieceSprites[row][col].getType();
			pieceType2 = choice;
		}
		
		new FightPopupScene2(scene.activity, scene, true, pieceType1, pieceType2, new ResolveRoundCallback(this));
	}
}
