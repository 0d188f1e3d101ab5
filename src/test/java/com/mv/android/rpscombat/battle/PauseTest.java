/*
 * Checks the pause menu, opened from the button at 430, 30 or by back, and each of its buttons by
 * tapping their fixed positions: resume, restart, help and main menu.
 */
package com.mv.android.rpscombat.battle;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void thePauseButtonOrBackOpensThePauseMenu() {
        Play play = Play.start();
        play.setUp(2, 5, 3, 5);
        GameScene game = play.game();
        play.tap(430, 30);
        assertTrue(play.top() instanceof PauseMenuScene);
        play.tap(240, 380); // resume
        assertSame(game, play.top());

        play.back();
        assertTrue(play.top() instanceof PauseMenuScene);
        play.back();
        assertSame(game, play.top());

        // Back on the game opens the pause menu. Help closes with back straight to the game, not
        // to the pause menu.
        play.back();
        play.tap(240, 520); // help
        assertTrue(play.top() instanceof HelpPopupScene);
        play.back();
        assertSame(game, play.top());

        play.back();
        // Restart replaces the shown scene with a new GameScene instance.
        play.tap(240, 450); // restart
        assertTrue(play.scene() instanceof GameScene);
        assertNotSame(game, play.scene());

        play.back();
        assertTrue(play.top() instanceof PauseMenuScene);
        play.tap(240, 590); // main menu
        assertTrue(play.top() instanceof MainMenuScene);
    }

    @Test
    public void thePauseMenuHoldsTheGame() {
        Play play = Play.start();
        play.tap(240, 450);
        play.runUntil(RoundResultPopup.class);
        // Back while the round result popup shows opens the pause menu over it. Five seconds later
        // the menu is still there, and resume returns to that same popup, which waited.
        play.back();
        play.run(5);
        assertTrue(play.top() instanceof PauseMenuScene);
        play.tap(240, 380);
        assertTrue("the popup waited", play.top() instanceof RoundResultPopup);
    }
}
