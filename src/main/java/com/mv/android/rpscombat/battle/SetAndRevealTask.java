/*
 * Sets the type of the piece at x,y, reveals it and hands the move to animateMove; this task makes
 * no processNextAction call of its own.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.PieceType;

final class SetAndRevealTask implements Runnable {
   SetAndRevealTask(GameScene parent, int x, int y, PieceType type, Move move) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.type = type;
      this.move = move;
   }

   public final void run() {
      // Setting the type before revealing lets setRevealed apply the revealed frame of the new
      // type; for example, SCISSOR ends at frame 17.
      this.board.pieceSprites[this.x][this.y].setType(this.type);
      this.board.pieceSprites[this.x][this.y].setRevealed(true);
      this.board.animateMove(this.move);
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final PieceType type;
   private final Move move;
}
