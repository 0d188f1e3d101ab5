/*
 * Builds the popup that plays out one fight. It looks up its texture regions by name from
 * GameResources, then creates sprites for the background, a light, both pieces, a subline and a
 * headline, and gives each sprite an action sequence. The won flag chooses which light region gets
 * a sprite, which of the two pieces gets the longer sequence, and which value the subline passes
 * to c. The background's sequence carries a FightPopupCallback whose a(f, Object) method calls
 * onFinish, so the popup can close without input. a_ also calls onFinish for touch events whose
 * g() is true, and the constructor registers this object through a((d) this) before v().
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.GameResources;
import com.mv.android.rpscombat.game.PieceType;

import org.anddev.andengine.e.a.a_2;
import org.anddev.andengine.opengl.c.a.b_2;

/**
 * Displays the result of a fight.
 * 
 * The popup scene has a background, the headline, a subline that shows 
 * whether the player won or lost, as well as both fighters
 * with a light effect that highlights the winner.
 * 
 */
public final class FightPopupScene2 extends BasePopupScene implements org.anddev.andengine.d.c.d {
    /**
     * Creates the popup.
     * 
     * @param activity             the main activity
     * @param parentScene          the scene over which the popup will be displayed
     * @param won                  whether the player has won, otherwise lost
     * @param playerType           the piece of the player
     * @param opponentType         the piece of the opponent
     * @param callback             the callback at which the result will be delivered
     */
    public FightPopupScene2(RPSCombatActivity activity, org.anddev.andengine.d.c.b parentScene, boolean won, PieceType playerType, PieceType opponentType, SceneCallback callback) {
        super(activity, parentScene, callback);
        GameResources res = getResources();
        
        // Each key must match a name registered in GameResources. Both light regions are fetched,
        // but only the one for the won or lost branch gets a sprite.
        b_2 background = res.getTextureRegion("backgroundPopup");
        b_2 headline = res.getTextureRegion("popupFightHeadline");
        org.anddev.andengine.opengl.c.a.d subline = res.getTiledTextureRegion("popupFightSubline");
        org.anddev.andengine.opengl.c.a.d playerItem = res.getTiledTextureRegion("popupItemsYou");
        org.anddev.andengine.opengl.c.a.d opponentItem = res.getTiledTextureRegion("popupItemsOpponent");
        b_2 light = res.getTextureRegion("popupLightYou");
        b_2 lightOpponent = res.getTextureRegion("popupLightOpponent");
        
        // One FightPopupCallback is made and handed only to the background's sequence, so that
        // sequence is the only one in this class that can reach onFinish through the callback.
        FightPopupCallback delayedCallback = new FightPopupCallback(this);
        
        // Add background
        org.anddev.andengine.d.e.d backgroundSprite = new org.anddev.andengine.d.e.d(
                0, 0, background);
        backgroundSprite.e(0.0f);         
        // delayedCallback is the first argument of this p, ahead of its three steps; no other p
        // built in this class receives a callback.
        backgroundSprite.a(new org.anddev.andengine.d.a.p(
                delayedCallback,
                new org.anddev.andengine.d.a.a(0.5f, 0.0f, 1.0f, org.anddev.andengine.f.a.a.b.a()),
                new org.anddev.andengine.d.a.b(4.0f),
                new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
        b(backgroundSprite);
        
        // Add light
        if (won) {
            org.anddev.andengine.d.e.d lightSprite = new org.anddev.andengine.d.e.d(
                    120, 280, light);
            lightSprite.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.m()));
            // Both arguments are halves of the region's b() and c() values; for example, 160 and
            // 80 give 80 and 40.
            lightSprite.c(light.b() / 2.0f, light.c() / 2.0f);
            lightSprite.d(0.0f);
            // The k step runs from the starting x of 120 to (480 - light.b()) / 2.0f, so with b()
            // = 160 it goes from 120 to 160.
            lightSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.o(0.8f, 0.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.k(1.0f, 120, (480 - light.b()) / 2.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.b(1.2f),
                    new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
            b(lightSprite);
            
        }
        else {
            org.anddev.andengine.d.e.d lightSprite = new org.anddev.andengine.d.e.d(
                    360.0f - lightOpponent.b(), 280, lightOpponent);
            lightSprite.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.m()));
            lightSprite.c(lightOpponent.b() / 2.0f, lightOpponent.c() / 2.0f);
            lightSprite.d(0.0f);
            // This has the same shape as the won branch, but its k step starts from 360.0f -
            // lightOpponent.b(), matching the constructor x, and ends at (480 - lightOpponent.b())
            // / 2.0f.
            lightSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.o(0.8f, 0.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.k(1.0f, 360.0f - lightOpponent.b(), (480 - lightOpponent.b()) / 2.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.b(1.2f),
                    new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
            b(lightSprite);
            
        }
        
        
        // Add player
        org.anddev.andengine.d.e.e playerSprite = new org.anddev.andengine.d.e.e(
                480.0f, 380.0f, playerItem.t()); 
        // rankOf turns the piece into the int handed to c: ROCK gives 1, PAPER 2, SCISSOR 3, and
        // anything else 0.
        playerSprite.c(rankOf(playerType));
        // On a win, the player's sequence adds a second k from 240 to (480 - playerItem.r()) /
        // 2.0f. The opponent gets that same extra k only on a loss, so whichever piece won ends at
        // 480 minus its own r(), halved. With r() = 100 the player runs 480, then 240, then 190.
        if (won) {
            playerSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(0.5f),
                    new org.anddev.andengine.d.a.k(0.3f, 480.0f, 240.0f, org.anddev.andengine.f.a.a.a.a()),
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.k(1.0f, 240.0f, (480 - playerItem.r()) / 2.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.b(1.2f),
                    new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())
                    ));
        }
        else {
            // On a loss, the player's sequence stops after its first k and a single a step.
            playerSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(0.5f),
                    new org.anddev.andengine.d.a.k(0.3f, 480.0f, 240.0f, org.anddev.andengine.f.a.a.a.a()),
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.a(1.0f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())
                    ));
        }
        b(playerSprite);

        // Add opponent
        org.anddev.andengine.d.e.e opponentSprite = new org.anddev.andengine.d.e.e(0.0f - opponentItem.r(), 380, opponentItem.t());
        // This uses the same rankOf mapping as the player, so equal pieces get equal values.
        opponentSprite.c(rankOf(opponentType));
        // The opponent starts at 0 - opponentItem.r(), and its first k moves it to 240 -
        // opponentItem.r(). With r() = 100 that is -100 to 140, and 140 plus r() meets the 240
        // that the player's first k reaches.
        if (won) {
            opponentSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(0.5f),
                    new org.anddev.andengine.d.a.k(0.3f, 0.0f - opponentItem.r(), 240  - opponentItem.r(), org.anddev.andengine.f.a.a.a.a()),
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.a(1.0f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
        }
        else {
            // In the lost case the extra k starts from 240 - opponentItem.r() and goes to (480 -
            // opponentItem.r()) / 2.0f, for example 140 to 190 with r() = 100.
            opponentSprite.a(new org.anddev.andengine.d.a.p(
                    new org.anddev.andengine.d.a.b(0.5f),
                    new org.anddev.andengine.d.a.k(0.3f, 0.0f - opponentItem.r(), 240 - opponentItem.r(), org.anddev.andengine.f.a.a.a.a()),
                    new org.anddev.andengine.d.a.b(1.0f),
                    new org.anddev.andengine.d.a.k(1.0f, 240 - opponentItem.r(), (480 - opponentItem.r()) / 2.0f, org.anddev.andengine.f.a.a.b.a()),
                    new org.anddev.andengine.d.a.b(1.2f),
                    new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
        }
        b(opponentSprite);        
        
                    
        // Add subline
        org.anddev.andengine.d.e.e sublineSprite = new org.anddev.andengine.d.e.e(
                (480 - subline.b()) / 2.0f, 250, subline.t());
        // A win passes 0 to c; a loss passes 1.
        if (won) {
            sublineSprite.c(0);
        }
        else {
            sublineSprite.c(1);
        }        
        sublineSprite.e(0.0f);
        sublineSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.b(1.7f),
                new org.anddev.andengine.d.a.a(0.3f, 0.0f, 1.0f, org.anddev.andengine.f.a.a.b.a()),
                new org.anddev.andengine.d.a.b(2.0f),
                new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
        b(sublineSprite);
        
        // Add head line
        org.anddev.andengine.d.e.d headlineSprite = new org.anddev.andengine.d.e.d(
                (480 - headline.b()) / 2.0f, headline.c() * -1, headline);
        // The l step starts at headline.c() * -1, the same y the sprite was built with, and ends
        // at 200; with c() = 80 that is -80 to 200.
        headlineSprite.a(new org.anddev.andengine.d.a.p(
                new org.anddev.andengine.d.a.l(headline.c() * -1, 200, org.anddev.andengine.f.a.a.b.a()),
                new org.anddev.andengine.d.a.b(3.5f),
                new org.anddev.andengine.d.a.a(0.5f, 1.0f, 0.0f, org.anddev.andengine.f.a.a.b.a())));
        b(headlineSprite);
        

        
        // The cast makes Java pick the a overload that takes d, the interface this class
        // implements, rather than another overload this object would also match.
        a((org.anddev.andengine.d.c.d) this);
        v();
    }
    
    /**
     * Returns the tile index of the item graphics for a given piece.
     * 
     * @param pieceType the PieceType to look up
     * @return          the tile index of the piece, 0 for any other piece
     */
    private static int rankOf(PieceType pieceType) {
        // A null pieceType makes the enum switch throw NullPointerException. Any enum value
        // outside the three cases falls to default and yields 0.
        int rank = 0;
        switch(pieceType) {
        case ROCK: rank = 1; break;
        case PAPER: rank = 2; break;
        case SCISSOR: rank = 3; break;
        default: rank = 0; break;
        }
        return rank;
    }    

    @Override
    public final boolean a_(a_2 pSceneTouchEvent) {
        
        // Only events whose g() is true call onFinish and are reported as handled; every other
        // event returns false.
        boolean handled = false;
        
        if (pSceneTouchEvent.g()) {
            onFinish();
            handled = true;
        }
        
        return handled;
            
    }    
 
}
