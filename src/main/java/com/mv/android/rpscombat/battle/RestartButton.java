package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Restart button that restarts the match.
 * 
 */
final class RestartButton extends org.anddev.andengine.d.e.e {
    final PauseMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the pause menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the popup button graphics
     */
    RestartButton(PauseMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        super(pX, 420, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        // Outside the bounds, 2 is restored whatever the event, so a release off the button does
        // not restart.
        if ((pTouchAreaLocalX < 0) || 
                (pTouchAreaLocalX > q()) ||
                (pTouchAreaLocalY < 0) ||
                (pTouchAreaLocalY > r())) {
            
            c(2);
        } else if (pSceneTouchEvent.f()) {
            c(3);
        } else if (pSceneTouchEvent.g()) {
            // This builds a fresh GameScene exactly as PlayButton2 does; onFinish is not called on
            // the pause menu first.
            scene.activity.setScene(new GameScene(scene.activity));
            
        }
       return true;
    } 
}
