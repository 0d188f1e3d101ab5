package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Menu button to display the HelpPopup scene.
 * 
 * The help button creates a HelpPopup over the main menu scene.
 * 
 */
final class HelpButton2 extends org.anddev.andengine.d.e.e {
    final MainMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the main menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the menu button graphics
     */
    HelpButton2(MainMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        super(pX, 490, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        // The bounds test runs first, so a g() event outside the button only restores 2.
        if ((pTouchAreaLocalX < 0) || 
                (pTouchAreaLocalX > q()) ||
                (pTouchAreaLocalY < 0) ||
                (pTouchAreaLocalY > r())) {
            c(2);
        }
        else if (pSceneTouchEvent.f()) {
            c(3);
        }
        else if (pSceneTouchEvent.g()) {
            // The popup gets this menu as its parent. The value 2 is set afterwards because this
            // handler leaves the menu in use, unlike play and exit.
            new HelpPopupScene(scene.activity, scene);
            c(2);
        }
       return true;
    } 
}
