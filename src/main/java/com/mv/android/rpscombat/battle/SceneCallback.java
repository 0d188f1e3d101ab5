package com.mv.android.rpscombat.battle;

/**
 * HelpPopupScene and PauseMenuScene may pass null in place of a callback.
 */
public interface SceneCallback {
    /**
     * Return a result to a scene.
     * 
     * @param result    the result of the scene
     */
    public void onResult(Object result);
}
