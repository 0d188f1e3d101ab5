package com.mv.android.rpscombat.battle;

/**
 * Listener of the background modifier that closes the fight popup.
 */
final class FightPopupCallback implements org.anddev.andengine.d.a.h {
    final FightPopupScene2 popup;
    
    FightPopupCallback(FightPopupScene2 popup) {
        this.popup = popup;
    }
    
    @Override
    public final void a(org.anddev.andengine.f.a.f pModifier, Object pUserData) {
        // Finishes the popup this callback was built with. The one-argument a() below does
        // nothing.
        popup.onFinish();
    }

    @Override
    public final void a(Object pUserData) {
    }
}
