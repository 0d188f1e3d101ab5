package com.mv.android.rpscombat.battle;

final class PopupCloseListener implements org.anddev.andengine.d.a.h {
	final RoundResultPopup popup;
	PopupCloseListener(RoundResultPopup popup){
		this.popup = popup;
	}
	@Override
	public void a(Object pData) {
	}

	/**
	 * Makes the same popup.onFinish() call that a touch in a_ makes.
	 */
	@Override
	public void a(org.anddev.andengine.f.a.f pModifier, Object pItem) {
		popup.onFinish();
	}
	
}
