/*
 * Checks how your moves reach the board. Tap-then-tap and 80-pixel swipes move the sprite object
 * itself between cells of pieceSprites. Refused moves leave the screen and the turn unchanged.
 * After the computer's answer, sprites and model must agree.
 */
package com.mv.android.rpscombat.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Side;
import com.mv.android.rpscombat.game.TrueBoard;

@RunWith(RobolectricTestRunner.class)
public class MoveTest {
    @Test
    public void aSwipeOrATapMovesTheSelectedPiece() {
        Play play = Play.start();
        play.setUp(2, 5, 3, 5);
        // The sprite is kept by identity, so the asserts prove that the same object moved rather
        // than that a new one was drawn.
        Piece piece = play.game().pieceSprites[2][4];
        play.move(2, 4, 2, 3);
        play.settle();
        assertSame(piece, play.game().pieceSprites[2][3]);
        assertNull(play.game().pieceSprites[2][4]);
        assertEquals(GameScene.cellY(3), piece.h(), 0);

        piece = play.game().pieceSprites[0][4];
        // An 80-pixel upward swipe from the centre of cell (0, 4) selects and moves that piece one
        // row, with no tap needed.
        play.swipe(Play.x(0), Play.y(4), Play.x(0), Play.y(4) - 80);
        play.runUntilTheComputersTurn(); // before its answer, which may take the piece
        assertSame(piece, play.game().pieceSprites[0][3]);
        assertEquals(GameScene.cellX(0), piece.g(), 0);
        assertEquals(GameScene.cellY(3), piece.h(), 0);
    }

    @Test
    public void flagsTrapsOwnPiecesAndTheEdgeStopAMove() {
        Play play = Play.start();
        play.setUp(2, 5, 5, 4);
        // Emptying (2, 4) first makes the flag's upward swipe below target an empty cell, so its
        // refusal comes from the flag itself.
        play.move(2, 4, 2, 3);
        play.settle();
        String before = play.describe();
        play.swipe(Play.x(2), Play.y(5), Play.x(2), Play.y(5) - 80); // the flag
        play.swipe(Play.x(5), Play.y(4), Play.x(5), Play.y(4) - 80); // the trap
        play.swipe(Play.x(3), Play.y(4), Play.x(3) + 80, Play.y(4)); // onto your own piece
        play.swipe(Play.x(0), Play.y(5), Play.x(0) - 80, Play.y(5)); // off the board
        // A 40-pixel swipe is half the 80 pixels used above and must not count as a move.
        play.swipe(Play.x(1), Play.y(4), Play.x(1), Play.y(4) - 40); // too short a swipe
        play.run(1);
        // None of the five attempts passed the turn, so it is still yours after a second of
        // frames.
        assertSame(Side.YOU, play.game().model.getTurn());
        String marks = " *gfx/gameItemsYou.png tile [0-4] at .*\n";
        // Lines for gameItemsYou tiles 0 to 4 are stripped from both listings before comparing;
        // everything else on screen must be unchanged.
        assertEquals(before.replaceAll(marks, ""), play.describe().replaceAll(marks, ""));
    }

    @Test
    public void theComputerAnswersEachMove() {
        Play play = Play.start();
        play.setUp(2, 5, 3, 5);
        play.move(1, 4, 1, 3);
        play.waitForComputer();
        assertSame(Side.YOU, play.game().model.getTurn());
        play.settle();
        Board board = TrueBoard.of(play.game().model);
        int moved = 0;
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                Piece sprite = play.game().pieceSprites[x][y];
                assertEquals(board.pieceAt(x, y) == null ? null : board.pieceAt(x, y).getOwner(),
                        sprite == null ? null : sprite.getSide());
                if (sprite != null && sprite.getSide() == Side.OPPONENT) {
                    assertEquals(GameScene.cellX(x), sprite.g(), 0);
                    assertEquals(GameScene.cellY(y), sprite.h(), 0);
                    // The test expects exactly one opponent sprite on row 2 after the computer's
                    // single answer, each sprite standing at its cell's position.
                    moved += y == 2 ? 1 : 0;
                }
            }
        }
        assertEquals(1, moved);
        // Once it is your move again, the phase text is expected to report d() true and the loader
        // text d() false.
        assertTrue(play.game().phaseText.d());
        assertTrue(!play.game().loaderText.d());
    }
}
