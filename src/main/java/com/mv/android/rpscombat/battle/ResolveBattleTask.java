/*
 * Opens a FightPopupScene2 with true as its third argument, the two piece types and a
 * ResolveBattleCallback that advances the board queue when the popup reports back. The Fast and
 * Silent variants pass false and their own callbacks instead.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class ResolveBattleTask implements Runnable {
   ResolveBattleTask(GameScene parent, int x, int y, PieceType enemyPieceType) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.enemyPieceType = enemyPieceType;
   }

   public final void run() {
      PieceType playerType;
      PieceType opponentType;
      if(this.board.waiting) {
         playerType = this.board.pendingPlayerType;
         opponentType = this.board.pendingOpponentType;
      } else {
         // Outside waiting this reads the Piece at x,y directly, so that cell must hold a piece
         // when the task runs.
         playerType = this.board.pieceSprites[this.x][this.y].getType();
         opponentType = this.enemyPieceType;
      }
      
      new FightPopupScene2(this.board.activity, this.board, true, playerType, opponentType, new ResolveBattleCallback(this));
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final PieceType enemyPieceType;
}
