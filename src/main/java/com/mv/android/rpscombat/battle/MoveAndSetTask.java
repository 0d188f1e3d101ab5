package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class MoveAndSetTask implements Runnable {
   MoveAndSetTask(GameScene parent, int x1, int y1, PieceType type, int x2, int y2) {
      super();
      this.board = parent;
      this.x1 = x1;
      this.y1 = y1;
      this.type = type;
      this.x2 = x2;
      this.y2 = y2;
   }

   public final void run() {
      GameScene.processNextAction(this.board);
      // Clearing waiting restores the board path for later tasks. The defender at x1,y1, which beat
      // the attacker, takes the given type and is revealed, but stays in place.
      this.board.waiting = false;
      this.board.pieceSprites[this.x1][this.y1].setType(this.type);
      this.board.pieceSprites[this.x1][this.y1].setRevealed(true);

      // Destroy this piece
      Piece captured = this.board.pieceSprites[this.x2][this.y2];
      // The x2,y2 piece is read before its slot is set to null.
      this.board.activity.a(new MoveAndSetCallback(this, captured));
      this.board.pieceSprites[this.x2][this.y2] = null;
   }
   
   final GameScene board;
   
   private final int x1;
   private final int y1;
   private final PieceType type;
   private final int x2;
   private final int y2;
}
