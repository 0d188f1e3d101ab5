/*
 * Advances the action queue, clears the board's waiting flag and reveals the piece at x1,y1, then
 * moves it into x2,y2. The piece that was at x2,y2 goes to a MovePieceCallback through activity.a.
 */
package com.mv.android.rpscombat.battle;

final class MovePieceTask implements Runnable {
   MovePieceTask(GameScene parent, int x1, int y1, int x2, int y2) {
      super();
      this.board = parent;
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   public final void run() {
      GameScene.processNextAction(this.board);
      this.board.waiting = false;
      this.board.pieceSprites[this.x1][this.y1].setRevealed(true);

      // Destroy this piece
      Piece captured = this.board.pieceSprites[this.x2][this.y2];
      this.board.activity.a(new MovePieceCallback(this, captured));
      // Order matters here: captured is read before x2,y2 is overwritten, and x1,y1 is nulled only
      // after its piece is copied, so the piece ends up in exactly one cell.
      this.board.pieceSprites[this.x2][this.y2] = this.board.pieceSprites[this.x1][this.y1];
      this.board.pieceSprites[this.x1][this.y1] = null;
   }
   
   final GameScene board;
   private final int x1;
   private final int y1;
   private final int x2;
   private final int y2;
}
