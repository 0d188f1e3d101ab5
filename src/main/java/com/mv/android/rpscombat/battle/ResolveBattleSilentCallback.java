/*
 * SceneCallback for the popup opened by ResolveBattleSilentTask; it drops the result and advances
 * that task's board queue.
 */
package com.mv.android.rpscombat.battle;

final class ResolveBattleSilentCallback implements SceneCallback {
   ResolveBattleSilentCallback(ResolveBattleSilentTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void onResult(Object result) {
      GameScene.processNextAction(this.task.board);
   }
   
   final ResolveBattleSilentTask task;
}
