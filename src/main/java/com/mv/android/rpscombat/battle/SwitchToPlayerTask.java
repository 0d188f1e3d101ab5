/*
 * Calls b(true) on phaseText and b(false) on loaderText before advancing the queue, the reverse of
 * SwitchToOpponentTask.
 */
package com.mv.android.rpscombat.battle;

final class SwitchToPlayerTask implements Runnable {
   SwitchToPlayerTask(GameScene parent) {
      super();
      this.board = parent;
   }

   public final void run() {
      this.board.phaseText.b(true);
      this.board.loaderText.b(false);
      GameScene.processNextAction(this.board);
   }
   
   final GameScene board;
}
