package com.mv.android.rpscombat.battle;

// Bring up the player's choice panel
final class SelectChoiceTask implements Runnable {
	private final int x, y;
	final GameScene scene;
	
	SelectChoiceTask(final GameScene scene, final int x, final int y) {
		this.scene = scene;
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void run() {
		// Only the first call records the board piece's type. A repeat while waiting reuses
		// pendingPlayerType unchanged.
		if (!scene.waiting) {
			scene.waiting = true;
			scene.pendingPlayerType = scene.pieceSprites[x][y].getType();
		}
		
		new FightPopupScene(scene.activity, scene, scene.pendingPlayerType, new SelectChoiceCallback(this));
	}
}
