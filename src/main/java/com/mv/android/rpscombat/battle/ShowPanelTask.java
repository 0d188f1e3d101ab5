package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.Move;

/**
 * Hands the move captured at construction to the scene's animateAttack when run.
 */
final class ShowPanelTask implements Runnable {
	private final Move state;
	final GameScene scene;
	
	ShowPanelTask(final GameScene paramScene, final Move paramMove) {
		scene = paramScene;
		state = paramMove;
	}
	
	@Override
	public void run() {
		scene.animateAttack(state);
	}
}
