package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

/**
 * Button that takes the user to the game.
 * 
 * The play button switches the active scene to a newly created game scene. 
 * 
 * 
 */
final class PlayButton2 extends org.anddev.andengine.d.e.e {
    final MainMenuScene scene;
    /**
     * Creates an instance 
     * 
     * @param scene      the main menu scene
     * @param pX         the X position of the button 
     * @param regTextRow the tiled region that contains the menu button graphics
     */
    PlayButton2(MainMenuScene scene, float pX, org.anddev.andengine.opengl.c.a.d regTextRow) {
        // Y is fixed at 420; help and exit sit at 490 and 560, in steps of 70.
        super(pX, 420, regTextRow);
        this.scene = scene;
    }
        
    // Outside the button the normal tile is shown, otherwise the pressed one
    @Override
    public final boolean a(a_2 pSceneTouchEvent, 
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The bounds test comes first, so any event outside 0..q() by 0..r() restores 0, even a
        // g() event. Releasing off the button therefore starts nothing.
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
            scene.activity.setScene(new GameScene(scene.activity));
        }
       // Returns true for every event, whether in or out of bounds.
       return true;
    } 
}
