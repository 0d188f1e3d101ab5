/*
 * Drives the main menu through Play: its first layout and tracking, the help popup opened over it,
 * and leaving the app by the exit button or the back key.
 */
package com.mv.android.rpscombat.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void startOpensTheMainMenuAndTracksIt() {
        Play play = Play.start();
        play.run(2);
        // describe() lists only entities without children, at rounded positions, so this exact
        // text pins the background, the logo and the button tiles 0, 2 and 4.
        assertEquals("MainMenuScene\n"
                + "  gfx/background.png behind\n"
                + "  gfx/logo.png at 90, 100\n"
                + "  gfx/mainMenuButtons.png tile 0 at 90, 420\n"
                + "  gfx/mainMenuButtons.png tile 2 at 90, 490\n"
                + "  gfx/mainMenuButtons.png tile 4 at 90, 560\n", play.describe());
        List<String> tracked = new ArrayList<String>();
        // The Tracker's page views are read back from Robolectric's log shadow under the tag
        // "Tracker", and exactly one is expected.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            tracked.add(item.msg);
        }
        assertEquals(List.of("page view /MainMenuScene"), tracked);
    }

    @Test
    public void helpOpensOverTheMenuAndATapOrBackClosesIt() {
        Play play = Play.start();
        play.tap(240, 520);
        assertTrue(play.top() instanceof HelpPopupScene);
        assertTrue(play.scene() instanceof MainMenuScene);
        // A tap at 240, 400 closes help. Help is then reopened and closed with back, which must
        // not finish the activity.
        play.tap(240, 400);
        assertTrue(play.top() instanceof MainMenuScene);
        play.tap(240, 520);
        play.back();
        assertTrue(play.top() instanceof MainMenuScene);
        assertFalse(play.activity.isFinishing());
    }

    @Test
    public void exitOrBackEndsTheActivity() {
        Play play = Play.start();
        // Pressing on the exit button and releasing 110 pixels lower must not exit; only a tap
        // does.
        play.swipe(240, 590, 240, 700);
        assertFalse("released off the button", play.activity.isFinishing());
        play.tap(240, 590);
        assertTrue(play.activity.isFinishing());

        play = Play.start();
        // On a fresh app showing only the main menu, back ends the activity, since no popup or
        // scene consumes it.
        play.back();
        assertTrue(play.activity.isFinishing());
    }
}
