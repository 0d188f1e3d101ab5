/*
 * SceneCallback for the popup that ResolveBattleFastTask opens; the result is not read, and the
 * call just advances that task's board queue.
 */
package com.mv.android.rpscombat.battle;

final class ResolveBattleFastCallback implements SceneCallback {
   ResolveBattleFastCallback(ResolveBattleFastTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void onResult(Object result) {
      GameScene.processNextAction(this.task.board);
   }
   
   final ResolveBattleFastTask task;
}
