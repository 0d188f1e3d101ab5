/*
 * Shows the result popup for a round. The constructor gets three regions from GameResources,
 * builds a background, a light and a text-tile sprite, gives each a timed sequence and adds them
 * to the scene. onFinish() is then reached either through the background sequence's
 * PopupCloseListener or through a touch handled in a_.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;

import org.anddev.andengine.opengl.c.a.b_2;

public final class RoundResultPopup extends BasePopupScene implements
		org.anddev.andengine.d.c.d {

	/**
	 * Builds a background, a light and a flag/trap text tile, each with its own sequence;
	 * placeFlag picks the text tile.
	 */
	public RoundResultPopup(RPSCombatActivity activity,
			org.anddev.andengine.d.c.b parentScene,
			boolean placeFlag, final SceneCallback callback) {
		super(activity,parentScene,callback);
		GameResources res = this.getResources();
		b_2 backgroundTextureRegion = res.getTextureRegion("backgroundPopup");
		org.anddev.andengine.opengl.c.a.d popupPlaceTextureRegion = res
				.getTiledTextureRegion("popupPlaceText");
		b_2 popupLightYouTextureRegion = res
				.getTextureRegion("popupLightYou");
		
		PopupCloseListener closeListener = new PopupCloseListener(this);
		
		
		org.anddev.andengine.d.e.d backgroundSprite = new org.anddev.andengine.d.e.d(0, 0,
				backgroundTextureRegion);
		backgroundSprite.e(0f);
		// The steps total 0.5 + 1.5 + 0.5 = 2.5. Only this sequence is given closeListener, so its
		// callback is the one here that calls onFinish().
		org.anddev.andengine.d.a.p spriteActions = new org.anddev.andengine.d.a.p(
				closeListener,
				new org.anddev.andengine.d.a.a(0.5f, 0f, 1f, org.anddev.andengine.f.a.a.b
						.a()), new org.anddev.andengine.d.a.b(1.5f), new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b
						.a()));
		backgroundSprite.a(spriteActions);
		b(backgroundSprite);
		
			
		// (480 - b()) / 2 centers the region across 480 units, so a region 200 wide starts at x =
		// 140.
		org.anddev.andengine.d.e.d popupLightYouSprite = new org.anddev.andengine.d.e.d(
				(480 - popupLightYouTextureRegion
						.b()) / 2.0f, 200,
						popupLightYouTextureRegion);
		popupLightYouSprite.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.m()));
		popupLightYouSprite.c(popupLightYouTextureRegion.b() / 2.0f,
				popupLightYouTextureRegion.c() / 2.0f);
		popupLightYouSprite.d(0f);
		// The steps total 0.6 + 0.8 + 0.6 + 0.5 = 2.5, the same length as the background sequence.
		org.anddev.andengine.d.a.p animation = new org.anddev.andengine.d.a.p(
				new org.anddev.andengine.d.a.b(0.6f),
				new org.anddev.andengine.d.a.o(0.8f, 0, org.anddev.andengine.f.a.a.b.a()),
				new org.anddev.andengine.d.a.b(0.6f),
				new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b
						.a()));
		popupLightYouSprite.a(animation);
		b(popupLightYouSprite);

		// x is centered with r() in the same way as the light. y starts at -s(), the value the l
		// step begins from before it reaches 340.
		org.anddev.andengine.d.e.e placeText = new org.anddev.andengine.d.e.e(
				(480 - popupPlaceTextureRegion
						.r()) / 2.0f, popupPlaceTextureRegion
						.s() * -1, popupPlaceTextureRegion.t());

		// Tile 0 asks for the flag, tile 1 for the trap
		if(placeFlag){
			placeText.c(0);
		}
		else{
			placeText.c(1);
		}
		
		org.anddev.andengine.d.a.p placeAnimation = new org.anddev.andengine.d.a.p(
				new org.anddev.andengine.d.a.l(
						popupPlaceTextureRegion.s() * -1,
						340, org.anddev.andengine.f.a.a.b
								.a()), new org.anddev.andengine.d.a.b(1.5f), new org.anddev.andengine.d.a.a(0.5f, 1f, 0f, org.anddev.andengine.f.a.a.b
						.a()));
		placeText.a(placeAnimation);
		b(placeText);
		
		
		// Passes this object as the d.c.d implementer, so its a_ override below is the touch path
		// to onFinish().
		a((org.anddev.andengine.d.c.d) this);
		v();
		
	}

	/**
	 * A touch can call onFinish() before the background sequence does, so onFinish() may be
	 * reached from both paths.
	 */
	@Override
	public boolean a_(org.anddev.andengine.e.a.a_2 touchEvent) {
		// Only events where g() holds call onFinish(); all others return false.
		if (touchEvent.g()){
			onFinish();
			return true;
		} else {
			return false;
		}
	}

}
