/*
 * Final queued step: records the win or loss with the tracker, calls b(false) on phaseText and
 * loaderText, and opens a BattleResultPopup over the scene.
 */
package com.mv.android.rpscombat.battle;

final class ShowResultTask implements Runnable {

	final GameScene scene;
	private final boolean won;

	ShowResultTask(GameScene scene, boolean won) {
		this.scene = scene;
		this.won = won;
	}

	@Override
	public final void run() {
		String label = won ? "won" : "lost";
		scene.activity.getTracker().trackEvent("GameResult", label, 0);
		scene.phaseText.b(false);
		scene.loaderText.b(false);
		new BattleResultPopup(scene.activity, scene, won);
	}

}
