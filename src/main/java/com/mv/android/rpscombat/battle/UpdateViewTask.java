/*
 * Passes the board's timer to a() on whatever activity.i() returns; this task does not advance the
 * queue.
 */
package com.mv.android.rpscombat.battle;

final class UpdateViewTask implements Runnable {
   UpdateViewTask(GameScene parent) {
      super();
      this.board = parent;
   }

   public final void run() {
      this.board.activity.i().a(this.board.timer);
   }
   
   final GameScene board;
}
