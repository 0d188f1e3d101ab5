package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

final class RevealPieceCallback implements SceneCallback {
   RevealPieceCallback(RevealPieceTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void onResult(Object result) {
      // The queue advances first. Then the popup result, cast to PieceType, replaces
      // pendingPlayerType and is recorded for Side.YOU.
      GameScene.processNextAction(this.task.board);
      this.task.board.pendingPlayerType = (PieceType) result;
      this.task.board.model.resolveDraw(Side.YOU, this.task.board.pendingPlayerType);
   }
   
   final RevealPieceTask task;
}
