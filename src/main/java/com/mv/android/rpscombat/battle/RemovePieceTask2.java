/*
 * Runnable that calls k() on the Piece that MovePieceTask2 captured before clearing that board
 * slot.
 */
package com.mv.android.rpscombat.battle;

final class RemovePieceTask2 implements Runnable {
	private final Piece piece;
	final MovePieceTask2 task;
	
	RemovePieceTask2(final MovePieceTask2 task, final Piece piece) {
		this.task = task;
		this.piece = piece;
	}
	
	@Override
	public void run() {
		piece.k();
	}
}
