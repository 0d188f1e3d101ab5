/*
 * Runs the game as an activity whose engine is sized 480 by 800 and whose first scene is the main
 * menu. Scenes share one GameResources cache, one Tracker and a games-started count kept in
 * private shared preferences. The back key is first offered to the innermost popup and then to the
 * shown scene, and either can consume it before the superclass sees it.
 */
package com.mv.android.rpscombat;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import analytics.Tracker;

import com.mv.android.rpscombat.battle.BasePopupScene;
import com.mv.android.rpscombat.battle.BaseScene;
import com.mv.android.rpscombat.battle.MainMenuScene;

/**
 * The game's activity: a 480x800 portrait camera, with the main menu first.
 */
public final class RPSCombatActivity extends org.anddev.andengine.g.a {
    private static final int CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800;
    private static final String PREFERENCES = "rpscombat", GAMES_STARTED = "gamesStarted";

    /**
     * Null until onLoadScene runs, where it is created before the MainMenuScene is built.
     */
    private GameResources gameResources;
    private final Tracker tracker = new Tracker();

    @Override
    protected org.anddev.andengine.c.a onLoadEngine() {
        return new org.anddev.andengine.c.a(CAMERA_WIDTH, CAMERA_HEIGHT);
    }

    @Override
    protected org.anddev.andengine.d.c.b onLoadScene() {
        gameResources = new GameResources(this);
        return new MainMenuScene(this);
    }

    public GameResources getGameResources() {
        return gameResources;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /**
     * The number of games started, kept across starts of the app.
     */
    public int getGamesStarted() {
        // Reads the "gamesStarted" key of the "rpscombat" preferences, and gives 0 when the key
        // has never been written.
        return getPreferences().getInt(GAMES_STARTED, 0);
    }

    public void countGameStart() {
        // Read, add one, write: a count of 4 becomes 5. apply() updates the in-memory preferences
        // at once and writes to disk in the background, so an immediate getGamesStarted() already
        // sees 5.
        getPreferences().edit().putInt(GAMES_STARTED, getGamesStarted() + 1).apply();
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }

    public void setScene(org.anddev.andengine.d.c.b scene) {
        i().setScene(scene);
    }

    /**
     * The back key goes to the innermost popup, then to the shown scene, before the activity ends.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            org.anddev.andengine.d.c.b innermost = i().getInnermostScene();
            // A popup whose canFinish() returns true consumes the key here, so neither the shown
            // scene nor the superclass sees it.
            if (innermost instanceof BasePopupScene && ((BasePopupScene) innermost).canFinish()) {
                return true;
            }
            org.anddev.andengine.d.c.b scene = i().getScene();
            // This is checked only when no popup consumed the key. A BaseScene whose isModal()
            // returns true also swallows it.
            if (scene instanceof BaseScene && ((BaseScene) scene).isModal()) {
                return true;
            }
        }
        // Other keys, and a back key that neither scene consumed, go to the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
