/*
 * Advances the queue, clears waiting, and gives the piece at x1,y1 the new type and reveals it. It
 * then moves that piece into x2,y2, while the piece that was there goes to a SwapPiecesCallback
 * through activity.a. It joins the retype of MoveAndSetTask with the move of MovePieceTask.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;

final class SwapPiecesTask implements Runnable {
   SwapPiecesTask(GameScene parent, int x1, int y1, PieceType type, int x2, int y2) {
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
      this.board.waiting = false;
      this.board.pieceSprites[this.x1][this.y1].setType(this.type);
      this.board.pieceSprites[this.x1][this.y1].setRevealed(true);

      Piece captured = this.board.pieceSprites[this.x2][this.y2];
      this.board.activity.a(new SwapPiecesCallback(this, captured));
      // captured is read before this overwrite, and x1,y1 is nulled after it, leaving the retyped
      // piece only at x2,y2.
      this.board.pieceSprites[this.x2][this.y2] = this.board.pieceSprites[this.x1][this.y1];
      this.board.pieceSprites[this.x1][this.y1] = null;
   }
   
   final GameScene board;
   
   private final int x1;
   private final int y1;
   private final PieceType type;
   private final int x2;
   private final int y2;
}
