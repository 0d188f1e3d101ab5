/*
 * Calls b(false) on the board's phaseText and b(true) on its loaderText, then advances the queue;
 * SwitchToPlayerTask makes the opposite pair of calls.
 */
package com.mv.android.rpscombat.battle;

final class SwitchToOpponentTask implements Runnable {
   SwitchToOpponentTask(GameScene parent) {
      super();
      this.board = parent;
   }

   public final void run() {
      this.board.phaseText.b(false);
      this.board.loaderText.b(true);
      GameScene.processNextAction(this.board);
   }

   final GameScene board;
}
