/*
 * Drives the whole app under Robolectric through Play, which taps in camera coordinates and runs
 * frames, to check how a game starts. It follows the games-started count and the difficulty across
 * two Play.start calls, and the setup taps that pick your first two pieces before MOVE begins.
 * State is read back from the piece sprites and from ShadowLog rather than from the model.
 */
package com.mv.android.rpscombat.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.mv.android.rpscombat.game.Phase;
import com.mv.android.rpscombat.game.Side;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest {
    /** The tiles of one side's piece sprites, sorted. */
    private static List<Integer> tiles(Play play, Side side) {
        List<Integer> tiles = new ArrayList<Integer>();
        for (Piece[] column : play.game().pieceSprites)
            for (Piece sprite : column)
                if (sprite != null && sprite.getSide() == side)
                    tiles.add(sprite.getTile());
        // A null comparator sorts in natural order, so two lists compare equal whatever cells the
        // pieces stand on.
        tiles.sort(null);
        return tiles;
    }

    private static String difficulty() {
        // Needs at least one entry under this tag, or get(-1) throws. The newest entry is used, so
        // after a restart the value comes from the new game.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Game started");
        String message = logs.get(logs.size() - 1).msg;
        // Keeps the last space-separated word: a message ending in " EASY" gives "EASY".
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    @Test
    public void playStartsAGameThatCountsAcrossStartsOfTheApp() {
        Play play = Play.start();
        play.tap(240, 450);
        assertTrue(play.scene() instanceof GameScene);
        assertEquals(List.of(6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6), tiles(play, Side.YOU));
        assertEquals(tiles(play, Side.YOU), tiles(play, Side.OPPONENT));
        assertEquals("EASY", difficulty());
        play.run(0.1);
        assertTrue("the first game shows the help first", play.top() instanceof HelpPopupScene);
        play.tap(240, 400);
        play.runUntil(RoundResultPopup.class);
        assertTrue(play.describe().contains("gfx/popupPlaceText.png tile 0"));

        // The second start still sees the first game: the count reads 2, no help appears, and 2
        // games still give EASY.
        play = Play.start();
        play.tap(240, 450);
        assertEquals(2, play.activity.getGamesStarted());
        play.run(0.1);
        assertFalse(play.top() instanceof HelpPopupScene);
        assertEquals("EASY", difficulty());

        // Tapping (430, 30) then (240, 450) restarts. That is the third game counted and gives
        // NORMAL, and two extra countGameStart calls make the next restart the sixth, which gives
        // HARD.
        play.tap(430, 30);
        play.tap(240, 450); // restart
        assertEquals("NORMAL", difficulty());
        play.activity.countGameStart();
        play.activity.countGameStart();
        play.tap(430, 30);
        play.tap(240, 450);
        assertEquals("HARD", difficulty());
    }

    @Test
    public void theFlagThenTheTrapAreYourPiecesThenTheRestAreDealt() {
        Play play = Play.start();
        play.tap(240, 450);
        play.runUntil(RoundResultPopup.class);
        play.tap(240, 400);
        play.run(0.5);
        // The snapshot lets the next two taps, on an enemy piece and an empty cell, be shown to
        // change nothing.
        String before = play.describe();
        play.tap(Play.x(3), Play.y(1)); // an enemy piece
        play.tap(Play.x(3), Play.y(3)); // an empty cell
        play.run(0.5);
        assertEquals(before, play.describe());

        play.tap(Play.x(2), Play.y(5));
        assertEquals(7, play.game().pieceSprites[2][5].getTile());
        assertEquals(2, play.game().phaseText.getTile());
        play.runUntil(RoundResultPopup.class);
        assertTrue(play.describe().contains("gfx/popupPlaceText.png tile 1"));
        play.tap(240, 400);
        play.run(0.5);
        // Tapping the piece already chosen is ignored and leaves the model in INIT.
        play.tap(Play.x(2), Play.y(5)); // the flag again
        assertSame(Phase.INIT, play.game().model.getPhase());

        // Choosing a second, different piece ends setup with YOU to move. Your other ten pieces
        // are then dealt tiles 9 to 11, while the opponent's all stay at 6.
        play.tap(Play.x(3), Play.y(5));
        assertSame(Phase.MOVE, play.game().model.getPhase());
        assertSame(Side.YOU, play.game().model.getTurn());
        List<Integer> yours = tiles(play, Side.YOU);
        assertEquals(List.of(7, 8), yours.subList(0, 2));
        for (int tile : yours.subList(2, 12)) {
            assertTrue("rock, paper or scissor: " + tile, tile >= 9 && tile <= 11);
        }
        assertEquals(List.of(6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6), tiles(play, Side.OPPONENT));
        assertTrue(play.game().phaseText.d());
        assertEquals(0, play.game().phaseText.getTile());
    }
}
