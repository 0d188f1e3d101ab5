/*
 * Paper choice button for FightPopupScene, built at (480, 350), though the popup's own p(...)
 * sequence moves it afterwards. The first touch on any of the three choice buttons records a
 * choice. Here that choice is PAPER. It also starts a closing sequence on this button, which
 * carries a PopupFinishedCallback, and a second sequence on all seven popup sprites.
 */
package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

import com.mv.android.rpscombat.game.PieceType;

final class PaperChoiceButton extends org.anddev.andengine.d.e.e {
	final FightPopupScene popup;
	
	PaperChoiceButton(final FightPopupScene popup, final org.anddev.andengine.opengl.c.a.d textureRegion) {
		super(480f, 350f, textureRegion);
		this.popup = popup;
	}
	
	@Override
	public boolean a(final a_2 event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean handled;
		// Once any button has set selectedChoice, this returns false, so a later touch cannot
		// replace the choice or restart the sequences.
		if (popup.selectedChoice == null) {
			popup.selectedChoice = PieceType.PAPER;
			final org.anddev.andengine.d.e.e yourChoiceButton;
			// selectedChoice was just set to PAPER, so this switch always picks paperButton.
			switch (popup.selectedChoice) {
				case ROCK:
					yourChoiceButton = popup.rockButton;
					break;
				
				case PAPER:
					yourChoiceButton = popup.paperButton;
					break;
				
				default:
					yourChoiceButton = popup.scissorButton;
					break;
			}
			
			final PopupFinishedCallback listener = new PopupFinishedCallback(popup);
			// Passes half of q() and r(); with both 80 that is c(40, 40), done before the o(0.3f,
			// 0.75f, ...) step starts.
			yourChoiceButton.c(yourChoiceButton.q() / 2f, yourChoiceButton.r() / 2f);
			yourChoiceButton.a(new org.anddev.andengine.d.a.p(
				listener,
				new org.anddev.andengine.d.a.o(0.3f, 0.75f, org.anddev.andengine.f.a.a.b.a()),
				new org.anddev.andengine.d.a.b(0.5f)
			));
			
			final org.anddev.andengine.d.a.g hideButtonsEffect = new org.anddev.andengine.d.a.p(
				new org.anddev.andengine.d.a.b(0.3f),
				new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b.a())
			);
			
			// b() is called once per sprite. paperButton is in this list, so it gets this sequence
			// as well as the one above.
			popup.background.a(hideButtonsEffect.b());
			popup.sublineText.a(hideButtonsEffect.b());
			popup.headline.a(hideButtonsEffect.b());
			popup.rockButton.a(hideButtonsEffect.b());
			popup.paperButton.a(hideButtonsEffect.b());
			popup.scissorButton.a(hideButtonsEffect.b());
			popup.tieText.a(hideButtonsEffect.b());
			
			handled = true;
		} else {
			handled = false;
		}
		
		return handled;
	}
}
