package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class ResolveBattleFastTask implements Runnable {
   ResolveBattleFastTask(GameScene parent, int x, int y, PieceType enemyPieceType) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.enemyPieceType = enemyPieceType;
   }

   public final void run() {
      PieceType playerType;
      PieceType opponentType;
      // While waiting, both types come from the pending fields. Otherwise your defender is read
      // from the board at x,y and the attacker from the constructor.
      if(this.board.waiting) {
         playerType = this.board.pendingPlayerType;
         opponentType = this.board.pendingOpponentType;
      } else {
         playerType = this.board.pieceSprites[this.x][this.y].getType();
         opponentType = this.enemyPieceType;
      }

      // Passes false, like the silent variant, but with its own callback.
      new FightPopupScene2(this.board.activity, this.board, false, playerType, opponentType, new ResolveBattleFastCallback(this));
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final PieceType enemyPieceType;
}
