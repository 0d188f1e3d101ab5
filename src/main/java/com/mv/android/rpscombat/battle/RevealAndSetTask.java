package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

final class RevealAndSetTask implements Runnable {
   RevealAndSetTask(GameScene parent, int x, int y, Move move) {
      super();
      this.board = parent;
      this.x = x;
      this.y = y;
      this.move = move;
   }

   public final void run() {
      // Unlike SetAndRevealTask, the current type is kept and only the revealed flag changes
      // before animateMove.
      this.board.pieceSprites[this.x][this.y].setRevealed(true);
      this.board.animateMove(this.move);
   }

   final GameScene board;

   private final int x;
   private final int y;
   private final Move move;
}
