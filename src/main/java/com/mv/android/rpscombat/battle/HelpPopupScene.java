package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;

import org.anddev.andengine.e.a.a_2;
import org.anddev.andengine.opengl.c.a.b_2;

/**
 * Displays a window with the help text.
 * 
 * The page view "/HelpPopupScene" is tracked when this scene is created.
 * 
 */
public final class HelpPopupScene extends BasePopupScene implements org.anddev.andengine.d.c.d {
    /**
     * Create an instance of this scene.
     * 
     * @param activity              the main activity
     * @param parentScene           the parent scene   
     */
    public HelpPopupScene(RPSCombatActivity activity, org.anddev.andengine.d.c.b parentScene) {
        // Without a callback, null is passed on to BasePopupScene.
        this(activity, parentScene, null);
    }
    
    /**
     * Create an instance of this scene.
     * 
     * @param activity              the main activity
     * @param parentScene           the parent scene
     * @param callback              the callback to receive the results       
     */
    public HelpPopupScene(RPSCombatActivity activity, org.anddev.andengine.d.c.b parentScene, SceneCallback callback) {
        super(activity, parentScene, callback);
        // The string is this class's name with a leading slash, the same pattern MainMenuScene
        // uses.
        activity.getTracker().trackPageView("/HelpPopupScene");
        GameResources res = getResources();
        b_2 background = res.getTextureRegion("helpBackground");
        // The background is given explicit 480 by 800 values, unlike the popup backgrounds that
        // pass only the region.
        b(new org.anddev.andengine.d.e.d(0, 0, 480, 800, background));
        a((org.anddev.andengine.d.c.d) this);
        v();
    }

    @Override
    public final boolean a_(a_2 pSceneTouchEvent) {
        boolean handled = false;
        if (pSceneTouchEvent.g()) {
            onFinish();
            handled = true;
        }
        return handled;
    }   

    @Override
    public final boolean canFinish() {
        // This always calls onFinish and returns true, so this popup never refuses to close.
        onFinish();
        return true;
    }    
}
