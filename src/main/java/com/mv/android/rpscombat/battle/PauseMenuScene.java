/*
 * Builds the pause popup over parentScene by fetching four regions from GameResources, adding a
 * background and a headline, and then adding four buttons whose own a methods act on touch.
 * ResumeButton calls onFinish. RestartButton and MainMenuButton pass a new GameScene or
 * MainMenuScene to activity.setScene. PauseHelpButton opens a HelpPopupScene over this popup's
 * parentScene. canFinish also closes the popup through onFinish.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;

import org.anddev.andengine.opengl.c.a.b_2;

/**
 * Popup to pause the current game.
 * 
 * PauseMenu is a popup scene that can pause the current game or restart a new
 * one.
 * 
 */
public final class PauseMenuScene extends BasePopupScene {    
    /**
     * Creates a pause menu
     * 
     * @param activity the main activity
     * @param parentScene the parent scene
     */
    public PauseMenuScene(RPSCombatActivity activity, org.anddev.andengine.d.c.b parentScene) {
        // Passes null in the place where FightPopupScene2 forwards a SceneCallback.
        super(activity, parentScene, null );
        
        GameResources res = getResources();
        
        b_2 background = res.getTextureRegion("backgroundPopup");
        org.anddev.andengine.opengl.c.a.d popupButtons = res.getTiledTextureRegion("popupMenuButtons");
        // mainMenuButtons is used only for the help button, whose PauseHelpButton switches between
        // the c values 2 and 3 of that region.
        org.anddev.andengine.opengl.c.a.d mainMenuButtons = res.getTiledTextureRegion("mainMenuButtons");
        b_2 headline = res.getTextureRegion("popupMenuHeadline");
        
        org.anddev.andengine.d.e.d backgroundSprite = new org.anddev.andengine.d.e.d(0, 0, background);
        backgroundSprite.e(0.0f);
        backgroundSprite.a(new org.anddev.andengine.d.a.a(
                0.5f, 0.0f, 1.0f, org.anddev.andengine.f.a.a.b.a()));        
        b(backgroundSprite);
        
              
        
        // Add headline
        org.anddev.andengine.d.e.d headlineSprite = new org.anddev.andengine.d.e.d(
                (480 - headline.b()) / 2.0f, headline.c() * -1, headline.q());
        // The l step starts at the sprite's own y, headline.c() * -1, and ends at 220; with c() =
        // 60 that is -60 to 220.
        headlineSprite.a(new org.anddev.andengine.d.a.l(headline.c() * -1, 220, org.anddev.andengine.f.a.a.b.a()));
        b(headlineSprite);
        
        // Add resume button        
        org.anddev.andengine.d.e.e resumeSprite = new ResumeButton(this, (480 - popupButtons.r()) / 2.0f, popupButtons.t()); 
        // Each button's first c value equals the one its class sets when a touch falls outside it
        // (0, 2, 2 and 4 here), and the pressed value is one higher. Keep both in step when
        // changing the regions' tiles.
        resumeSprite.c(0);
        resumeSprite.e(0.0f);
        // The first b arguments of the p sequences rise 0.5, 0.6, 0.7 and 0.8, in the same order
        // as the buttons' y values fixed in their constructors: 350, 420, 490 and 560. Each x is
        // (480 - r()) / 2.0f, which is 140 when r() is 200.
        resumeSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.5f), 
                new org.anddev.andengine.d.a.f()
        ));
        b(resumeSprite);
        a(resumeSprite);
        
        // Adds restart button
        org.anddev.andengine.d.e.e restartSprite = new RestartButton(
                this, (480 - popupButtons.r()) / 2.0f, popupButtons.t());
        restartSprite.c(2);
        restartSprite.e(0.0f);
        restartSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.6f),
                new org.anddev.andengine.d.a.f()));
        b(restartSprite);
        a(restartSprite);
        
        // Display help button 
        org.anddev.andengine.d.e.e helpSprite = new PauseHelpButton(this, (480 - mainMenuButtons.r()) / 2.0f, mainMenuButtons.t());
        helpSprite.c(2);
        helpSprite.e(0.0f);
        helpSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.7f),
                new org.anddev.andengine.d.a.f()));
        b(helpSprite);
        a(helpSprite);
        
        // Display main menu
        org.anddev.andengine.d.e.e mainMenuSprite = new MainMenuButton(this, (480 - popupButtons.r()) / 2.0f, popupButtons.t());
        mainMenuSprite.c(4);
        mainMenuSprite.e(0.0f);
        mainMenuSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(0.8f),
                new org.anddev.andengine.d.a.f()));
        b(mainMenuSprite);
        a(mainMenuSprite);
        
        t();
        u();
    }
    
    /**
     * Calls onFinish itself before returning true, as HelpPopupScene does; FightPopupScene2 does
     * not override canFinish.
     */
    @Override
    public final boolean canFinish() {
        onFinish();
        return true;
    }   
}
