/*
 * Advances the board's action queue and sets the piece at x1,y1 unrevealed. It then hands the
 * piece at x2,y2 to a HidePieceCallback through activity.a and empties that cell.
 */
package com.mv.android.rpscombat.battle;

final class HidePieceTask implements Runnable {
   HidePieceTask(GameScene parent, int x1, int y1, int x2, int y2) {
      super();
      this.board = parent;
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   public final void run() {
      GameScene.processNextAction(this.board);
      this.board.pieceSprites[this.x1][this.y1].setRevealed(false);

      // Destroy this piece
      Piece captured = this.board.pieceSprites[this.x2][this.y2];
      this.board.activity.a(new HidePieceCallback(this, captured));
      // The cell is cleared only after its piece is read into captured, so the callback still
      // receives it.
      this.board.pieceSprites[this.x2][this.y2] = null;
   }
   
   final GameScene board;
   
   private final int x1;
   private final int y1;
   private final int x2;
   private final int y2;
}
