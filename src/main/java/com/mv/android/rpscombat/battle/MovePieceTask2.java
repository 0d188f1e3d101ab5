package com.mv.android.rpscombat.battle;

// Reveals the piece at the origin and removes the piece at the target square
final class MovePieceTask2 implements Runnable {
	private final int fromX, fromY;
	private final int toX, toY;
	final GameScene scene;
	
	MovePieceTask2(final GameScene scene, final int fromX, final int fromY, final int toX, final int toY) {
		this.scene = scene;
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}
	
	@Override
	public void run() {
		GameScene.processNextAction(scene);
		// Clearing waiting makes a later ResolveRoundTask read the board instead of the pending
		// types.
		scene.waiting = false;
		scene.pieceSprites[fromX][fromY].setRevealed(true);
		// The piece is kept before its square is nulled, because removal runs later on the update
		// thread.
		final Piece victim = scene.pieceSprites[toX][toY];
		scene.activity.a(new RemovePieceTask2(this, victim));
		scene.pieceSprites[toX][toY] = null;
	}
}
