/*
 * Builds the activity through Play, advances 180 frames of 16 ms each and prints the describe()
 * listing, asserting nothing.
 */
package com.mv.android.rpscombat.battle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app, lets its engine run a few seconds, and prints what is on screen. Not a test:
 * README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Play play = Play.start();
        play.run(3);
        System.out.println(play.describe());
    }
}
