package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;

import org.anddev.andengine.opengl.c.a.b_2;

/**
 * This is the first scene that gets loaded at the start of the activity.
 * 
 * The Main menu scene is the presentation scene. It gets loaded when the 
 * activity starts. 
 * 
 * The user can then press the play button to switch to the game scene, 
 * open the help or exit.
 * 
 */
public final class MainMenuScene extends BaseScene {
    /**
     * Creates an instance of this scene.
     * 
     * @param activity the main activity
     */
    public MainMenuScene(RPSCombatActivity activity) {
        super(activity);
        activity.getTracker().trackPageView("/MainMenuScene");
        
        GameResources res = getResources();
        b_2 background = res.getTextureRegion("background");
        b_2 logo = res.getTextureRegion("logo");
        
        org.anddev.andengine.opengl.c.a.d mainMenuButtons = res.getTiledTextureRegion("mainMenuButtons");        
        // The background is sized 480 by 800, and 480 is the width every centring below subtracts
        // from. For example, a region of 300 gives x (480 - 300) / 2 = 90.
        a(new org.anddev.andengine.d.c.a.e(new org.anddev.andengine.d.e.d(0, 0, 480, 800, background)));

        org.anddev.andengine.d.e.d logoSprite = new org.anddev.andengine.d.e.d(
                (480 - logo.b()) / 2.0f, 100, logo);
        logoSprite.e(0.0f);
        logoSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.3f),
                new org.anddev.andengine.d.a.f()));
        b(logoSprite);

        // Add play button
        org.anddev.andengine.d.e.e playSprite = new PlayButton2(
                this, (480 - mainMenuButtons.r()) / 2.0f, mainMenuButtons.t()); 
        // The value set here must equal the one the button's handler restores outside its bounds:
        // 0 for play, 2 for help and 4 for exit. Each pressed value is one higher.
        playSprite.c(0);
        playSprite.e(0.0f);
        // The leading values 0.3, 0.6 and 0.9 step by 0.3 from play to exit. The logo shares
        // play's 0.3.
        playSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.3f),
                new org.anddev.andengine.d.a.f()
        ));
        b(playSprite);
        a(playSprite);
        
        // Add help button 
        org.anddev.andengine.d.e.e helpSprite = new HelpButton2(
                this, (480 - mainMenuButtons.r()) / 2.0f, mainMenuButtons.t());
        helpSprite.c(2);
        helpSprite.e(0.0f);
        helpSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.6f),
                new org.anddev.andengine.d.a.f()));
        b(helpSprite);
        a(helpSprite);
        
        // Add exit button
        org.anddev.andengine.d.e.e exitSprite = new ExitButton(
                this, (480 - mainMenuButtons.r()) / 2.0f, mainMenuButtons.t()); 
        exitSprite.c(4);
        exitSprite.e(0.0f);
        exitSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.9f),
                new org.anddev.andengine.d.a.f()));
        b(exitSprite);
        a(exitSprite);

        t();
        u();
    }

}
