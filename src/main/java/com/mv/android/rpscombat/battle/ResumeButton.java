package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Resume button to take the player back to the game
 * 
 */
final class ResumeButton extends org.anddev.andengine.d.e.e {
    final PauseMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the pause menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the popup button graphics
     */
    ResumeButton(PauseMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        // Y 350 is one 70 step above the restart button at 420.
        super(pX, 350, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        if ((pTouchAreaLocalX < 0) || 
                (pTouchAreaLocalX > q()) ||
                (pTouchAreaLocalY < 0) ||
                (pTouchAreaLocalY > r())) {
            c(0);
        }
        else if (pSceneTouchEvent.f()) {
            c(1);
        }
        else if (pSceneTouchEvent.g()) {
            // Resume only calls onFinish on the popup and builds no new scene, unlike restart.
            scene.onFinish();
        }
       return true;
    } 
}
