/*
 * Runnable that calls k() on the piece MovePieceTask took from x2,y2 before overwriting that cell.
 */
package com.mv.android.rpscombat.battle;

final class MovePieceCallback implements Runnable {
   MovePieceCallback(MovePieceTask task, Piece piece) {
      super();
      this.task = task;
      this.piece = piece;
   }

   public final void run() {
      this.piece.k();
   }
   
   final MovePieceTask task;
   private final Piece piece;
}
