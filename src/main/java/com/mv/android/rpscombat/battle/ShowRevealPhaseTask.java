package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

final class ShowRevealPhaseTask implements Runnable {
   ShowRevealPhaseTask(GameScene parent, Move move) {
      super();
      this.board = parent;
      this.move = move;
   }

   public final void run() {
      // While waiting, the move is skipped and the queue just advances; otherwise animateAttack
      // handles it.
      if(!this.board.waiting) {
         this.board.animateAttack(this.move);
      } else {
         GameScene.processNextAction(this.board);
      }

   }

   final GameScene board;

   private final Move move;
}
