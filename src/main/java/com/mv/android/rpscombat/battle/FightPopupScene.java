/*
 * Builds the fight choice popup over parentScene from sprites taken from GameResources: a
 * background, your and the opponent's item sprites for the passed-in choice, a subline, a
 * headline, three choice buttons and a tie text, each given its own p(...) sequence. The base
 * constructor runs first, so p() and parentScene.a(this) happen before any sprite exists. The
 * three button classes write selectedChoice on the first touch and start a sequence whose
 * PopupFinishedCallback calls onFinish. onFinish then hands selectedChoice to the listener.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.GameResources;
import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.game.PieceType;

import org.anddev.andengine.opengl.c.a.b_2;

public final class FightPopupScene extends BasePopupScene {
	final org.anddev.andengine.d.e.d background, headline, tieText;
	final org.anddev.andengine.d.e.e sublineText;
	final org.anddev.andengine.d.e.e rockButton, paperButton, scissorButton;
	final org.anddev.andengine.d.e.e youItems, opponentItems;
	/**
	 * Stays null until the first touch on a choice button; each button acts only while it is null,
	 * so the first touch wins.
	 */
	PieceType selectedChoice;
	
	public FightPopupScene(
		final RPSCombatActivity activity,
		final org.anddev.andengine.d.c.b parentScene,
		final PieceType choice,
		final SceneCallback listener
	) {
		// Must stay first, since the fields below depend on activity and listener being set by the
		// base constructor.
		super(activity, parentScene, listener);
		
		final GameResources resources = getResources();
		final b_2 backgroundTexture = resources.getTextureRegion("backgroundPopup");
		final b_2 headlineTexture = resources.getTextureRegion("popupFightHeadline");
		final org.anddev.andengine.opengl.c.a.d sublineTexture = resources.getTiledTextureRegion("popupFightSubline");
		final org.anddev.andengine.opengl.c.a.d youItemsTexture = resources.getTiledTextureRegion("popupItemsYou");
		final org.anddev.andengine.opengl.c.a.d opponentItemsTexture = resources.getTiledTextureRegion("popupItemsOpponent");
		final b_2 tieTextTexture = resources.getTextureRegion("popupTieText");
		
		background = new org.anddev.andengine.d.e.d(0f, 0f, backgroundTexture);
		background.e(0f);
		background.a(new org.anddev.andengine.d.a.a(0.5f, 0f, 1f, org.anddev.andengine.f.a.a.b.a()));
		b(background);
		
		youItems = new org.anddev.andengine.d.e.e(480f, 380f, youItemsTexture.t());
		youItems.c(choiceIndex(choice));
		youItems.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(0.5f),
			new org.anddev.andengine.d.a.k(0.3f, 480f, 240f, org.anddev.andengine.f.a.a.a.a()),
			new org.anddev.andengine.d.a.b(1.2f),
			new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b.a())
		));
		b(youItems);
		
		// Start x is minus r() and the target is 240 minus r(); with r() = 100 it runs from -100
		// to 140, so x + r() ends at 240, where youItems ends.
		opponentItems = new org.anddev.andengine.d.e.e(0f - opponentItemsTexture.r(), 380f, opponentItemsTexture.t());
		// Gets the same choiceIndex(choice) value as youItems, so a null choice throws here or on
		// the earlier youItems line.
		opponentItems.c(choiceIndex(choice));
		opponentItems.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(0.5f),
			new org.anddev.andengine.d.a.k(0.3f, 0f - opponentItemsTexture.r(), 240f - opponentItemsTexture.r(), org.anddev.andengine.f.a.a.a.a()),
			new org.anddev.andengine.d.a.b(1.2f),
			new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b.a())
		));
		b(opponentItems);
		
		// Centred on 480: with b() = 200, x = (480 - 200) / 2 = 140; the headline and the tie text
		// use the same formula.
		sublineText = new org.anddev.andengine.d.e.e((480 - sublineTexture.b()) / 2f, 250f, sublineTexture.t());
		// A fixed 2, not a choiceIndex value.
		sublineText.c(2);
		sublineText.e(0f);
		sublineText.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(1f),
			new org.anddev.andengine.d.a.a(0.3f, 0f, 1f, org.anddev.andengine.f.a.a.b.a())
		));
		b(sublineText);
		
		// Starts at y = -c() and its l(...) runs to 200; with c() = 60 that is -60 to 200.
		headline = new org.anddev.andengine.d.e.d((480 - headlineTexture.b()) / 2f, headlineTexture.c() * -1, headlineTexture);
		headline.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.l(headlineTexture.c() * -1, 200f, org.anddev.andengine.f.a.a.b.a())
		));
		b(headline);
		
		// All three buttons share youItems' texture region and get indexes 1, 2 and 3 from
		// choiceIndex. Their constructors place them at (480, 350). Their k(...) targets are 200 -
		// q(), (480 - q()) / 2 and 280, after waits of 2.0, 2.1 and 2.2; with q() = 80 that gives
		// 120, 200 and 280, an equal 80 apart.
		rockButton = new RockChoiceButton(this, youItemsTexture.t());
		rockButton.d(0.75f);
		rockButton.c(choiceIndex(PieceType.ROCK));
		rockButton.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(2.0f),
			new org.anddev.andengine.d.a.k(0.5f, 480f, 200f - rockButton.q(), org.anddev.andengine.f.a.a.b.a())
		));
		b(rockButton);
		// Only the three buttons are also passed to the scene's a(...); their a(a_2, float, float)
		// overrides hold the choice logic.
		a(rockButton);
		
		paperButton = new PaperChoiceButton(this, youItemsTexture.t());
		paperButton.d(0.75f);
		paperButton.c(choiceIndex(PieceType.PAPER));
		paperButton.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(2.1f),
			new org.anddev.andengine.d.a.k(0.5f, 480f, (480f - paperButton.q()) / 2f, org.anddev.andengine.f.a.a.b.a())
		));
		b(paperButton);
		a(paperButton);
		
		scissorButton = new ScissorChoiceButton(this, youItemsTexture.t());
		scissorButton.d(0.75f);
		scissorButton.c(choiceIndex(PieceType.SCISSOR));
		scissorButton.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(2.2f),
			new org.anddev.andengine.d.a.k(0.5f, 480f, 280f, org.anddev.andengine.f.a.a.b.a())
		));
		b(scissorButton);
		a(scissorButton);
		
		// Starts at y = 800 and its l(...) runs to 550 after b(2.5f), the last of the waits in
		// this constructor.
		tieText = new org.anddev.andengine.d.e.d((480 - tieTextTexture.b()) / 2f, 800f, tieTextTexture);
		tieText.a(new org.anddev.andengine.d.a.p(
			new org.anddev.andengine.d.a.b(2.5f),
			new org.anddev.andengine.d.a.l(800f, 550f, org.anddev.andengine.f.a.a.b.a())
		));
		b(tieText);
	}
	
	@Override
	protected final void onFinish() {
		// Same parentScene.s() step as the base, but it passes selectedChoice instead of null.
		parentScene.s();
		
		// Notify any listener
		if (listener != null) {
			listener.onResult(selectedChoice);
		}
	}
	
	/**
	 * Maps ROCK to 1, PAPER to 2 and SCISSOR to 3, and any other constant to 0. A null argument
	 * throws NullPointerException at the switch.
	 */
	private static int choiceIndex(final PieceType pieceType) {
		int index;
		switch (pieceType) {
			case ROCK:
				index = 1;
				break;
			
			case PAPER:
				index = 2;
				break;
			
			case SCISSOR:
				index = 3;
				break;
			
			default:
				index = 0;
				break;
		}
		
		return index;
	}
}
