package com.mv.android.rpscombat.battle;

/**
 * Holds the piece itself, since its board square may already be null when this runs.
 */
final class RemovePieceTask2 implements Runnable {
	private final Piece piece;
	final MovePieceTask2 task;
	
	RemovePieceTask2(final MovePieceTask2 paramMovePieceTask2, final Piece paramPiece) {
		task = paramMovePieceTask2;
		piece = paramPiece;
	}
	
	@Override
	public void run() {
		piece.k();
	}
}
