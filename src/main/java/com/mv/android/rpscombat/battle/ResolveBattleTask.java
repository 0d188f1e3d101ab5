package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class ResolveBattleTask implements Runnable {
   ResolveBattleTask(GameScene parent, int x, int y, PieceType typeY) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.typeY = typeY;
   }

   public final void run() {
      PieceType attack;
      PieceType defend;
      // While waiting, both types come from the pending fields set by the reveal and turn tasks.
      // Otherwise the attacker is read from the board and the defender from the constructor.
      if(this.board.waiting) {
         attack = this.board.pendingTypeX;
         defend = this.board.pendingTypeY;
      } else {
         attack = this.board.pieceSprites[this.x][this.y].getType();
         defend = this.typeY;
      }
      
      // Passes true; the silent and fast variants pass false.
      new FightPopupScene2(this.board.activity, this.board, true, attack, defend, new ResolveBattleCallback(this));
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final PieceType typeY;
}
