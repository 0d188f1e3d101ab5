/*
 * Queued step that starts the slide animation for a move, then shifts the sprite from its start
 * cell to its target in the scene's pieceSprites grid, leaving the start cell null.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

final class MoveTask implements Runnable {

	final GameScene scene;
	private final Move move;
	private final int targetX;
	private final int targetY;
	private final int fromX;
	private final int fromY;

	MoveTask(GameScene scene, Move move, int x2, int y2, int fromX, int fromY) {
		this.scene = scene;
		this.move = move;
		this.targetX = x2;
		this.targetY = y2;
		this.fromX = fromX;
		this.fromY = fromY;
	}

	@Override
	public final void run() {
		scene.animateMove(move);

		scene.pieceSprites[targetX][targetY] = scene.pieceSprites[fromX][fromY];
		scene.pieceSprites[fromX][fromY] = null;
	}

}
