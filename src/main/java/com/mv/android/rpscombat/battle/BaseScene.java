package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;

/**
 * Base scene that stores a reference to the main activity.
 *
 */
public class BaseScene extends org.anddev.andengine.d.c.b {

    /**
     * Protected also grants access within the package, which is how the menu buttons read
     * scene.activity.
     */
    protected RPSCombatActivity activity;
    
    /**
     * Creates a scene associated with an activity.
     * 
     * @param activity the Main activity
     */
    public BaseScene(RPSCombatActivity activity) {
        this.activity = activity;
    }
   
    /**
     * Gets the resources of the Main activity.
     * 
     * @return  global managed resources
     */
    protected final GameResources getResources() {
        return activity.getGameResources();
    }
    
    /**
     * A base scene can not be used as modal.
     */
    public boolean isModal() {
        return false;
    }
    
}
