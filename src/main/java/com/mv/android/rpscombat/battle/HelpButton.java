/*
 * Button fixed at y = 490 that holds its BattleResultPopup. Its touch handler consumes every event
 * and swaps the activity's scene for a new MainMenuScene.
 */
package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

final class HelpButton extends org.anddev.andengine.d.e.e {
	final BattleResultPopup menu;
	
	HelpButton(final BattleResultPopup menu, final float x, final org.anddev.andengine.opengl.c.a.d textureRegion) {
		super(x, 490f, textureRegion);
		this.menu = menu;
	}
	
	@Override
	public boolean a(final a_2 touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Out of bounds means local x outside 0..q() or local y outside 0..r(); with q() = 100, x
		// = 120 gives c(2). Inside, f() gives c(3) and g() sets the new scene.
		if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > q() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > r()) {
			c(2);
		} else {
			if (touchEvent.f()) {
				c(3);
			} else if (touchEvent.g()) {
				menu.activity.setScene(new MainMenuScene(menu.activity));
			}
		}
		
		return true;
	}
}
