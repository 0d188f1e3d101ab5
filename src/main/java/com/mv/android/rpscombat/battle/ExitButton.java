package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Exit button that exits from the program.
 * 
 * 
 */
final class ExitButton extends org.anddev.andengine.d.e.e {
    final MainMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the main menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the menu button graphics
     */
    ExitButton(MainMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        // At 560, this is the last of the 70-step column 420, 490, 560.
        super(pX, 560, regTextRow);
        this.scene = scene;       
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, 
            float pTouchAreaLocalY) {
        // This is checked before f() and g(), so lifting a finger off the button restores 4 and
        // never exits.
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
            scene.activity.finish();
        }
       return true;
    } 
}
