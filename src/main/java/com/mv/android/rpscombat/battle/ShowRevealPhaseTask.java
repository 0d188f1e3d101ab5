package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

final class ShowRevealPhaseTask implements Runnable {
   ShowRevealPhaseTask(GameScene parent, Move phase) {
      super();
      this.board = parent;
      this.phase = phase;
   }

   public final void run() {
      // While waiting, the move is skipped and the queue just advances; otherwise animateAttack
      // handles it.
      if(!this.board.waiting) {
         this.board.animateAttack(this.phase);
      } else {
         GameScene.processNextAction(this.board);
      }

   }

   final GameScene board;

   private final Move phase;
}
