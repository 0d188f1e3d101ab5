/*
 * Tests Game's rules by writing its package-private board, phase, turn and opponent listener
 * directly. Each test then checks the board, phase, turn, winner and the exact callbacks each
 * side's Recorder received. Moves and draw choices that break the rules are expected to throw
 * JUnit's AssertionFailedError from inside Game and to reach no listener.
 */
package com.mv.android.rpscombat.game;

import static com.mv.android.rpscombat.game.PieceType.FLAG;
import static com.mv.android.rpscombat.game.PieceType.PAPER;
import static com.mv.android.rpscombat.game.PieceType.ROCK;
import static com.mv.android.rpscombat.game.PieceType.SCISSOR;
import static com.mv.android.rpscombat.game.PieceType.TRAP;
import static com.mv.android.rpscombat.game.PieceType.UNKNOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import junit.framework.AssertionFailedError;

import org.junit.Test;

public class GameTest {
    /**
     * you reaches Game through its constructor, opponent only through play, so every test builds
     * its position with play or battle before moving.
     */
    private final Recorder you = new Recorder();
    private final Recorder opponent = new Recorder();
    private final Game game = new Game(you);

    /** A game in MOVE, YOU to move, on a board of the given pieces: each is x, y, side, type. */
    private Board play(Object... pieces) {
        game.opponentListener = opponent;
        game.board = new Board();
        game.phase = Phase.MOVE;
        game.turn = Side.YOU;
        // Pieces are read in groups of four; a trailing group of fewer than four throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pieces.length; i += 4) {
            game.board.setPiece((Integer) pieces[i], (Integer) pieces[i + 1],
                    new Piece((Side) pieces[i + 2], (PieceType) pieces[i + 3]));
        }
        return game.board;
    }

    /** The mover, at (2, 3), faces the defender above it; both sides keep a rock far away. */
    private Board battle(PieceType attacker, PieceType defender) {
        // UP lowers y, so a move from (2, 3) UP attacks (2, 2). The spare rocks leave each side a
        // piece that can move, so a lack of movable pieces cannot decide these games.
        return play(2, 3, Side.YOU, attacker, 2, 2, Side.OPPONENT, defender,
                0, 5, Side.YOU, ROCK, 5, 0, Side.OPPONENT, ROCK);
    }

    @Test
    public void compareFollowsTheRules() {
        PieceType[] types = {ROCK, PAPER, SCISSOR, FLAG, TRAP, UNKNOWN};
        // Rows are the first argument and columns the second. A value of 1 means the first wins,
        // -1 that it loses and 0 a draw, as the battle tests below bear out; for example,
        // expected[0][2], ROCK against SCISSOR, is 1.
        int[][] expected = {
                {0, -1, 1, 1, -1, 0},
                {1, 0, -1, 1, -1, 0},
                {-1, 1, 0, 1, -1, 0},
                {-1, -1, -1, -1, -1, -1},
                {1, 1, 1, 1, 1, 1},
                {0, 0, 0, 0, 0, 0}};
        for (int a = 0; a < types.length; a++)
            for (int b = 0; b < types.length; b++)
                assertEquals(types[a] + " against " + types[b], expected[a][b], Game.compare(types[a], types[b]));
    }

    @Test
    public void aMoveToAnEmptyCellPassesTheTurn() {
        Board board = battle(ROCK, SCISSOR);
        // From (0, 5), UP lands on the empty (0, 4). The mover hears onMove and the other side
        // hears onEnemyMove.
        game.makeMove(Side.YOU, new Move(0, 5, Direction.UP));
        assertEquals(ROCK, board.pieceAt(0, 4).getType());
        assertNull(board.pieceAt(0, 5));
        assertSame(Side.OPPONENT, game.getTurn());
        assertEquals(Arrays.asList("onMove 0,5 UP"), you.calls);
        assertEquals(Arrays.asList("onEnemyMove 0,5 UP"), opponent.calls);
    }

    @Test
    public void aWinningAttackerTakesTheCellAndEachSideLearnsTheOtherType() {
        Board board = battle(ROCK, SCISSOR);
        game.makeMove(Side.YOU, new Move(2, 3, Direction.UP));
        assertEquals(Side.YOU, board.pieceAt(2, 2).getOwner());
        assertNull(board.pieceAt(2, 3));
        assertSame(Side.OPPONENT, game.getTurn());
        // Each side learns the other's type: you hear SCISSOR and the opponent hears ROCK, both
        // with true for the attacker's win.
        assertEquals(Arrays.asList("onBattle 2,3 UP true SCISSOR"), you.calls);
        assertEquals(Arrays.asList("onEnemyBattle 2,3 UP true ROCK"), opponent.calls);
    }

    @Test
    public void aLosingAttackerLeavesTheBoard() {
        Board board = battle(ROCK, PAPER);
        game.makeMove(Side.YOU, new Move(2, 3, Direction.UP));
        assertNull(board.pieceAt(2, 3));
        assertEquals(PAPER, board.pieceAt(2, 2).getType());
        assertEquals(Arrays.asList("onBattle 2,3 UP false PAPER"), you.calls);
    }

    @Test
    public void reachingTheFlagWins() {
        battle(PAPER, FLAG);
        game.makeMove(Side.YOU, new Move(2, 3, Direction.UP));
        assertSame(Phase.FINISHED, game.getPhase());
        assertSame(Side.YOU, game.getWinner());
        // Winning on the flag ends the game without passing the turn.
        assertSame(Side.YOU, game.getTurn());
        assertEquals(Arrays.asList("onEnemyBattle 2,3 UP true PAPER"), opponent.calls);
    }

    @Test
    public void leavingTheOtherSideNoPieceThatCanMoveWins() {
        // Once the rock takes the scissor, the opponent keeps only a flag and a trap, neither of
        // which can move, so YOU win without reaching the flag.
        play(2, 3, Side.YOU, ROCK, 2, 2, Side.OPPONENT, SCISSOR, 0, 0, Side.OPPONENT, FLAG,
                1, 0, Side.OPPONENT, TRAP, 5, 5, Side.YOU, FLAG);
        game.makeMove(Side.YOU, new Move(2, 3, Direction.UP));
        assertSame(Phase.FINISHED, game.getPhase());
        assertSame(Side.YOU, game.getWinner());
    }

    @Test
    public void refusedMoves() {
        battle(ROCK, SCISSOR);
        game.board.setPiece(1, 3, new Piece(Side.YOU, FLAG));
        game.board.setPiece(3, 3, new Piece(Side.YOU, PAPER));
        Move[] refused = {
                new Move(2, 3, Direction.RIGHT), // onto an own piece
                new Move(1, 3, Direction.DOWN), // a flag
                new Move(0, 5, Direction.DOWN), // off the board
                new Move(4, 4, Direction.UP)}; // no piece
        for (Move move : refused) {
            try {
                game.makeMove(Side.YOU, move);
                // org.junit.Assert.fail throws a plain AssertionError, which this catch does not
                // take, so a move that Game accepts still fails the test.
                fail("moved " + move.x + "," + move.y + " " + move.direction);
            } catch (AssertionFailedError expected) {
            }
        }
        try {
            // Moving (5, 0) DOWN onto the empty (5, 1) breaks only the turn rule, since YOU are to
            // move.
            game.makeMove(Side.OPPONENT, new Move(5, 0, Direction.DOWN));
            fail("moved out of turn");
        } catch (AssertionFailedError expected) {
        }
        assertEquals(Arrays.asList(), you.calls);
    }

    @Test
    public void aDrawIsChosenAgainUntilDecided() {
        Board board = battle(PAPER, PAPER);
        Move move = new Move(2, 3, Direction.UP);
        game.makeMove(Side.YOU, move);
        assertSame(Phase.DRAW, game.getPhase());
        game.resolveDraw(Side.OPPONENT, ROCK);
        // ROCK against ROCK draws again: both sides hear a second draw, and the phase and turn are
        // unchanged.
        game.resolveDraw(Side.YOU, ROCK);
        assertSame(Phase.DRAW, game.getPhase());
        assertSame(Side.YOU, game.getTurn());
        // Either side may choose first. SCISSOR beats PAPER, so your piece takes (2, 2), play
        // returns to MOVE and the turn passes; each side's resolved call names the other side's
        // choice.
        game.resolveDraw(Side.YOU, SCISSOR);
        game.resolveDraw(Side.OPPONENT, PAPER);
        assertSame(Phase.MOVE, game.getPhase());
        assertSame(Side.OPPONENT, game.getTurn());
        assertEquals(Side.YOU, board.pieceAt(2, 2).getOwner());
        assertEquals(Arrays.asList("onDraw 2,3 UP", "onDraw 2,3 UP", "onDrawResolved 2,3 UP true PAPER"), you.calls);
        assertEquals(Arrays.asList("onEnemyDraw 2,3 UP", "onEnemyDraw 2,3 UP",
                "onEnemyDrawResolved 2,3 UP true SCISSOR"), opponent.calls);
    }

    @Test
    public void aDrawTakesOneChoiceASideOfRockPaperOrScissor() {
        battle(PAPER, PAPER);
        game.makeMove(Side.YOU, new Move(2, 3, Direction.UP));
        game.resolveDraw(Side.YOU, ROCK);
        // After YOU chose ROCK, YOU may not choose again, and TRAP is refused because it is not
        // rock, paper or scissor.
        for (Object[] choice : new Object[][]{{Side.YOU, PAPER}, {Side.OPPONENT, TRAP}}) {
            try {
                game.resolveDraw((Side) choice[0], (PieceType) choice[1]);
                fail("took " + choice[0] + " " + choice[1]);
            } catch (AssertionFailedError expected) {
            }
        }
    }
}
