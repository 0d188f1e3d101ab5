package com.mv.android.rpscombat.battle;

// Bring up the player's choice panel
final class SelectChoiceTask implements Runnable {
	private final int row, col;
	final GameScene scene;
	
	SelectChoiceTask(final GameScene paramScene, final int i, final int j) {
		scene = paramScene;
		row = i;
		col = j;
	}
	
	@Override
	public void run() {
		// Only the first call records the board piece's type. A repeat while waiting reuses
		// pendingTypeX unchanged.
		if (!scene.waiting) {
			scene.waiting = true;
			scene.pendingTypeX = scene.pieceSprites[row][col].getType();
		}
		
		new FightPopupScene(scene.activity, scene, scene.pendingTypeX, new SelectChoiceCallback(this));
	}
}
