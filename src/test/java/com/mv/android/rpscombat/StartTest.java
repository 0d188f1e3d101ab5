package com.mv.android.rpscombat;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.mv.android.rpscombat.battle.MainMenuScene;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensMainMenu() {
        RPSCombatActivity activity = Robolectric.buildActivity(RPSCombatActivity.class).setup().get();
        assertTrue(activity.i().getScene() instanceof MainMenuScene);
    }
}
