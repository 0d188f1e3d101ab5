package com.mv.android.rpscombat.battle;

// Reveals the piece at the origin and removes the piece at the target square
final class MovePieceTask2 implements Runnable {
	private final int fromRow, fromCol;
	private final int toRow, toCol;
	final GameScene scene;
	
	MovePieceTask2(final GameScene paramScene, final int i, final int j, final int k, final int l) {
		scene = paramScene;
		fromRow = i;
		fromCol = j;
		toRow = k;
		toCol = l;
	}
	
	@Override
	public void run() {
		GameScene.processNextAction(scene);
		// Clearing waiting makes a later ResolveRoundTask read the board instead of the pending
		// types.
		scene.waiting = false;
		scene.pieceSprites[fromRow][fromCol].setRevealed(true);
		// The piece is kept before its square is nulled, because removal runs later on the update
		// thread.
		final Piece victim = scene.pieceSprites[toRow][toCol];
		scene.activity.a(new RemovePieceTask2(this, victim));
		scene.pieceSprites[toRow][toCol] = null;
	}
}
