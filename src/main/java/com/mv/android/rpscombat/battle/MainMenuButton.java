package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Main menu button that returns to the main menu scene.
 * 
 *
 */
final class MainMenuButton extends org.anddev.andengine.d.e.e {
    final PauseMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the pause menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the popup button graphics
     */
    MainMenuButton(PauseMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        // Y 560 is the bottom of the 350 to 560 column.
        super(pX, 560, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        // Outside the bounds, 4 is restored whatever the event, so a release off the button stays
        // in the pause menu.
        if ((pTouchAreaLocalX < 0) || 
                (pTouchAreaLocalX > q()) ||
                (pTouchAreaLocalY < 0) ||
                (pTouchAreaLocalY > r())) {
            c(4);
        }
        else if (pSceneTouchEvent.f()) {
            c(5);
        }
        else if (pSceneTouchEvent.g()) {
            // A new MainMenuScene is built on each press; onFinish is not called on the pause menu
            // first.
            scene.activity.setScene(new MainMenuScene(scene.activity));
        }
       return true;
    } 
}
