package com.mv.android.rpscombat.battle;

final class RevealPieceTask implements Runnable {
   RevealPieceTask(GameScene parent, int x, int y) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
   }

   public final void run() {
      // Only a run that is not waiting reads the board type; while waiting, the stored
      // pendingPlayerType is shown again.
      if(!this.board.waiting) {
         this.board.waiting = true;
         this.board.pendingPlayerType = this.board.pieceSprites[this.x][this.y].getType();
      }

      new FightPopupScene(this.board.activity, this.board, this.board.pendingPlayerType, new RevealPieceCallback(this));
   }
   
   final GameScene board;

   private final int x;
   private final int y;
}
