package com.mv.android.rpscombat.battle;

// Notifies the popup when the animation is finished
final class PopupFinishedCallback implements org.anddev.andengine.d.a.h {
	final FightPopupScene popup;
	
	PopupFinishedCallback(final FightPopupScene popup) {
		this.popup = popup;
	}
	
	@Override public void a(Object result) {
		/* Do nothing */
	}
	
	/**
	 * Only the two-argument form finishes the popup. onFinish then reports selectedChoice to the
	 * listener.
	 */
	@Override public void a(org.anddev.andengine.f.a.f button, Object result) {
		popup.onFinish();
	}
}
