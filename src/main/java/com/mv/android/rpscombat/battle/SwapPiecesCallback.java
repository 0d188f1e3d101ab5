/*
 * Runnable that calls k() on the piece SwapPiecesTask took from x2,y2 before moving another piece
 * into that cell.
 */
package com.mv.android.rpscombat.battle;

final class SwapPiecesCallback implements Runnable {
   SwapPiecesCallback(SwapPiecesTask task, Piece piece) {
      super();
      this.task = task;
      this.piece = piece;
   }

   public final void run() {
      this.piece.k();
   }
   
   final SwapPiecesTask task;
   private final Piece piece;
}
