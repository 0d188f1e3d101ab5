/*
 * Stores the given type as the board's pendingOpponentType and then advances the action queue, so
 * a battle task that later runs while waiting uses it.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class SetTurnTask implements Runnable {
   SetTurnTask(GameScene parent, PieceType type) {
      super();
      this.board = parent;
      this.type = type;
   }

   public final void run() {
      this.board.pendingOpponentType = this.type;
      GameScene.processNextAction(this.board);
   }
   
   final GameScene board;

   private final PieceType type;
}
