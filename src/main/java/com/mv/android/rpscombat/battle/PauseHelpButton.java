package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Pause help button shows the help dialog scene.
 * 
 */
final class PauseHelpButton extends org.anddev.andengine.d.e.e {
    final PauseMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the pause menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the menu button graphics
     */
    PauseHelpButton(PauseMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        // At 490, this is the same y as the main menu's help button, and it uses the same region.
        super(pX, 490, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        // Outside the bounds, 2 is restored whatever the event.
        if ((pTouchAreaLocalX < 0) || 
                (pTouchAreaLocalX > q()) ||
                (pTouchAreaLocalY < 0) ||
                (pTouchAreaLocalY > r())) {
            c(2);
        } else if (pSceneTouchEvent.f()) {
            c(3);
        } else if (pSceneTouchEvent.g()) {
            // The help popup gets the pause menu's parentScene, not the pause menu itself, unlike
            // HelpButton2, which passes its own menu.
            new HelpPopupScene(scene.activity, scene.parentScene);
        }
       return true;
    } 
}
