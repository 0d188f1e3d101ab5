package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class ResolveBattleFastTask implements Runnable {
   ResolveBattleFastTask(GameScene parent, int x, int y, PieceType typeY) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.typeY = typeY;
   }

   public final void run() {
      PieceType attack;
      PieceType defend;
      // While waiting, both types come from the pending fields. Otherwise the attacker is read
      // from the board at x,y and the defender from the constructor.
      if(this.board.waiting) {
         attack = this.board.pendingTypeX;
         defend = this.board.pendingTypeY;
      } else {
         attack = this.board.pieceSprites[this.x][this.y].getType();
         defend = this.typeY;
      }

      // Passes false, like the silent variant, but with its own callback.
      new FightPopupScene2(this.board.activity, this.board, false, attack, defend, new ResolveBattleFastCallback(this));
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final PieceType typeY;
}
