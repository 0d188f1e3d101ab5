package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

/**
 * Hands the move captured at construction to the scene's animateAttack when run.
 */
final class ShowPanelTask implements Runnable {
	private final Move move;
	final GameScene scene;
	
	ShowPanelTask(final GameScene scene, final Move move) {
		this.scene = scene;
		this.move = move;
	}
	
	@Override
	public void run() {
		scene.animateAttack(move);
	}
}
