package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.GameResources;
import com.mv.android.rpscombat.RPSCombatActivity;

// Base class for popups shown over a parent scene
public class BasePopupScene extends org.anddev.andengine.d.c.b {
    protected final RPSCombatActivity activity;
    protected final org.anddev.andengine.d.c.b parentScene;
    protected final SceneCallback listener;

    /**
     * Every shown caller just constructs a popup and drops the reference. The constructor hands
     * this to parentScene, so setup must finish here.
     */
    public BasePopupScene(
            RPSCombatActivity activity,
            org.anddev.andengine.d.c.b parentScene,
            SceneCallback listener) {
        super();
        this.activity = activity;
        this.parentScene = parentScene;
        this.listener = listener;
        p();
        parentScene.a(this);
    }

    protected final GameResources getResources() {
        return activity.getGameResources();
    }

    /**
     * Always false in the base class. Subclasses may override it.
     */
    public boolean canFinish() {
        return false;
    }

    // Closes the popup and passes the result to the listener
    protected void onFinish() {
        parentScene.s();
        // Notify any listener
        if (listener != null) {
            // The base popup always reports null. FightPopupScene overrides onFinish to report the
            // chosen type instead.
            listener.onResult(null);
        }
    }
}
