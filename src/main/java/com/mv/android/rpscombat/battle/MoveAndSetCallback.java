/*
 * Runnable that calls k() on the piece MoveAndSetTask read from x2,y2 just before it emptied that
 * cell.
 */
package com.mv.android.rpscombat.battle;

final class MoveAndSetCallback implements Runnable {
   MoveAndSetCallback(MoveAndSetTask task, Piece piece) {
      super();
      this.task = task;
      this.piece = piece;
   }

   public final void run() {
      this.piece.k();
   }
   
   final MoveAndSetTask task;
   private final Piece piece;
}
