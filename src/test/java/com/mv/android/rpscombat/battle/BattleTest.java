/*
 * Plays whole games through Play against the real computer player and checks what the battle scene
 * shows: the fight popups, which sprite leaves, where the winner stands and which tile it shows,
 * ties replayed by choice, the computer's own attacks and the end popup's buttons. Tests read the
 * true board through TrueBoard after every step. They also keep a copy from before the attack,
 * because the losing piece is gone once the fight is settled. Moves are picked by Play.playTurn
 * using predicates over a fromX, fromY, toX, toY array.
 */
package com.mv.android.rpscombat.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Game;
import com.mv.android.rpscombat.game.Phase;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;
import com.mv.android.rpscombat.game.TrueBoard;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    private final Play play = Play.start();
    /** The board as it stood before the last attack. */
    private Board before;

    /**
     * Built anew from the game's model on every call, so it always reflects the latest state
     * rather than a snapshot.
     */
    private Board board() {
        return TrueBoard.of(play.game().model);
    }

    private PieceType type(int x, int y) {
        return board().pieceAt(x, y).getType();
    }

    private Piece sprite(int x, int y) {
        return play.game().pieceSprites[x][y];
    }

    /** The tile of a revealed piece of the given type. */
    private static int revealed(PieceType type) {
        // Indexed by the type's ordinal, so its six entries must follow PieceType's declaration
        // order.
        return new int[]{6, 15, 16, 17, 13, 14}[type.ordinal()];
    }

    /** The tile of the fight popup's item for the given type. */
    private static int item(PieceType type) {
        // Rock, paper and scissor map to tiles 1, 2 and 3; every other type maps to 0.
        return type == PieceType.ROCK ? 1 : type == PieceType.PAPER ? 2 : type == PieceType.SCISSOR ? 3 : 0;
    }

    private boolean onBoard(Piece sprite) {
        // A sprite that lost a fight is expected to be removed from pieceLayer, so being in it
        // stands for still being on the board.
        return play.game().pieceLayer.getChildren().contains(sprite);
    }

    /**
     * Plays toward (targetX, targetY), attacking where it wins, until an attack that wanted takes
     * is made; returns that attack.
     */
    private int[] playUntilAttack(Predicate<int[]> wanted, int targetX, int targetY) {
        // Also attacks wherever Game.compare gives 1 for attacker against target, skipping the
        // flag, so pieces in the way are cleared instead of blocking the path.
        Predicate<int[]> winning = move -> type(move[2], move[3]) != PieceType.FLAG
                && Game.compare(type(move[0], move[1]), type(move[2], move[3])) == 1;
        // At most 60 of your turns. Each turn that does not match is settled, with any choice
        // popup answered to win, before the next one.
        for (int turn = 0; turn < 60; turn++) {
            // Copied before the turn so that before() can still name both pieces after the fight
            // removes one.
            before = new Board(board());
            int[] move = play.playTurn(wanted.or(winning), targetX, targetY);
            // playTurn only steps onto empty or enemy cells, so a target that held a piece in the
            // copy marks an attack. An attack made only under the winning rule, which fails
            // wanted, does not end the search.
            if (before.pieceAt(move[2], move[3]) != null && wanted.test(move)) {
                return move;
            }
            play.settleChoosingToWin();
        }
        throw new AssertionError("no such attack came:\n" + play.describe());
    }

    /**
     * end is 0 for the attacker's cell and 2 for the target's; the types are read from the copy
     * taken before the turn.
     */
    private PieceType before(int[] move, int end) {
        return before.pieceAt(move[end], move[end + 1]).getType();
    }

    @Test
    public void yourAttackShowsTheFightThenTheLoserLeavesAndTheWinnerStandsRevealed() {
        play.setUp(2, 5, 3, 5);
        // Wants a defender whose type ordinal is at most 3 and differs from the attacker's. For
        // that case the test expects FightPopupScene2 rather than the choice popup.
        int[] attack = playUntilAttack(move -> before(move, 2).ordinal() <= 3
                && before(move, 0) != before(move, 2), 2, 0);
        Piece yours = sprite(attack[0], attack[1]), theirs = sprite(attack[2], attack[3]);
        play.runUntil(FightPopupScene2.class);
        assertTrue(play.describe().contains("gfx/popupItemsYou.png tile " + item(before(attack, 0))));
        assertTrue(play.describe().contains("gfx/popupItemsOpponent.png tile " + item(before(attack, 2))));
        play.runUntilTheComputersTurn();
        // Whichever side wins, its sprite is expected at the target cell, and the loser's sprite
        // is expected to be off the layer.
        boolean won = Game.compare(before(attack, 0), before(attack, 2)) == 1;
        Piece winner = won ? yours : theirs;
        assertFalse(onBoard(won ? theirs : yours));
        assertSame(winner, sprite(attack[2], attack[3]));
        assertEquals(revealed(won ? before(attack, 0) : before(attack, 2)), winner.getTile());
    }

    @Test
    public void aTrapBeatsYourAttacker() {
        play.setUp(2, 5, 3, 5);
        int trapX = 0, trapY = 0;
        // Scans only rows 0 and 1. If several traps were there, the last one found would be used.
        for (int x = 0; x < 6; x++)
            for (int y = 0; y < 2; y++)
                if (type(x, y) == PieceType.TRAP) {
                    trapX = x;
                    trapY = y;
                }
        // Copied into effectively final locals so the lambdas below can capture them.
        int tx = trapX, ty = trapY;
        int[] attack = playUntilAttack(move -> move[2] == tx && move[3] == ty, tx, ty);
        Piece yours = sprite(attack[0], attack[1]), trap = sprite(tx, ty);
        // Allows the reveal up to 600 frames, 9.6 s of looper time at 16 ms each, checking after
        // every frame.
        for (int frame = 0; frame < 600 && trap.getTile() != revealed(PieceType.TRAP); frame++) {
            play.run(1 / 60.0);
        }
        assertEquals("the trap shows", revealed(PieceType.TRAP), trap.getTile());
        play.runUntilTheComputersTurn();
        assertFalse(onBoard(yours));
        assertSame(trap, sprite(tx, ty));
        // After the fight the trap stays in its cell and its tile returns to 6.
        assertEquals("and hides again", 6, trap.getTile());
    }

    @Test
    public void equalPiecesChooseUntilTheRoundIsDecided() {
        play.setUp(2, 5, 3, 5);
        // This time the defender has the same type as the attacker, which the test expects to open
        // the choice popup FightPopupScene.
        int[] attack = playUntilAttack(move -> before(move, 2).ordinal() <= 3
                && before(move, 0) == before(move, 2), 2, 0);
        Piece yours = sprite(attack[0], attack[1]), theirs = sprite(attack[2], attack[3]);
        play.runUntil(FightPopupScene.class);
        assertTrue(play.describe().contains("gfx/popupItemsYou.png tile " + item(before(attack, 0))));
        FightPopupScene first = (FightPopupScene) play.top();
        // Choosing what the computer chose forces a tie. A fresh FightPopupScene instance must
        // then appear, with the model in Phase.DRAW.
        play.choose(TrueBoard.opponentChoice(play.game().model));
        play.run(1);
        play.runUntil(FightPopupScene.class);
        assertTrue("a tie chooses again", play.top() != first);
        assertSame(Phase.DRAW, play.game().model.getPhase());
        // Beating the computer's stored choice ends the round in your favour, so your sprite moves
        // onto the target and shows its revealed tile.
        play.choose(Play.beating(TrueBoard.opponentChoice(play.game().model)));
        play.runUntil(FightPopupScene2.class);
        play.runUntilTheComputersTurn();
        assertFalse(onBoard(theirs));
        assertSame(yours, sprite(attack[2], attack[3]));
        assertEquals(revealed(before(attack, 0)), yours.getTile());
    }

    @Test
    public void theComputerAttacksAndDrawsFromItsSide() {
        play.setUp(2, 5, 3, 5);
        boolean attacked = false, drew = false;
        // Up to 300 turns, stopping once both an attack on your pieces and a DRAW have been seen.
        // A finished game is restarted through the result popup's play button.
        for (int turn = 0; turn < 300 && !(attacked && drew); turn++) {
            if (play.top() instanceof BattleResultPopup) {
                play.setUp(2, 5, 3, 5); // Play, from the result popup
            }
            before = new Board(board());
            // Your step never attacks, so any fight this turn is started by the computer. The copy
            // has your step applied, so it differs from the settled board only by the computer's
            // answer.
            before.movePiece(Play.toMove(play.playTurn(attack -> false, turn % 6, 3)));
            play.waitForComputer();
            // Checked right after the computer's move, before settling, and the choice is answered
            // to win.
            if (play.game().model.getPhase() == Phase.DRAW) {
                drew = true;
                play.runUntil(FightPopupScene.class);
                play.choose(Play.beating(TrueBoard.opponentChoice(play.game().model)));
            }
            play.settleChoosingToWin();
            if (play.top() instanceof BattleResultPopup) {
                continue;
            }
            // Each cell must hold a sprite exactly when the model holds a piece, and of the same
            // side.
            for (int x = 0; x < 6; x++)
                for (int y = 0; y < 6; y++) {
                    com.mv.android.rpscombat.game.Piece piece = board().pieceAt(x, y);
                    assertEquals(piece == null ? null : piece.getOwner(),
                            sprite(x, y) == null ? null : sprite(x, y).getSide());
                    if (before.pieceAt(x, y) != null && before.pieceAt(x, y).getOwner() == Side.YOU) {
                        // A cell your piece held before the computer moved, now empty or the
                        // opponent's, counts as attacked.
                        attacked |= piece == null || piece.getOwner() == Side.OPPONENT;
                        if (piece != null && piece.getOwner() == Side.OPPONENT) {
                            assertEquals("the winner stands revealed", revealed(piece.getType()), sprite(x, y).getTile());
                        }
                    }
                }
        }
        assertTrue(attacked);
        assertTrue(drew);
    }

    @Test
    public void theEndShowsTheResultWithPlayAndMainMenu() {
        play.setUp(2, 5, 3, 5);
        for (String button : new String[]{"play", "main menu"}) {
            // Plays toward the opponent's flag for up to 100 turns. If no flag is found, the
            // target stays at cell (0, 0).
            for (int turn = 0; turn < 100 && !(play.top() instanceof BattleResultPopup); turn++) {
                int flagX = 0, flagY = 0;
                for (int x = 0; x < 6; x++)
                    for (int y = 0; y < 6; y++)
                        if (board().pieceAt(x, y) != null && board().pieceAt(x, y).getOwner() == Side.OPPONENT
                                && type(x, y) == PieceType.FLAG) {
                            flagX = x;
                            flagY = y;
                        }
                int fx = flagX, fy = flagY;
                // && binds tighter than ||, so this attacks the flag cell, or any non-trap cell
                // where your piece wins by Game.compare.
                play.playTurn(move -> move[2] == fx && move[3] == fy || type(move[2], move[3]) != PieceType.TRAP
                        && Game.compare(type(move[0], move[1]), type(move[2], move[3])) == 1, fx, fy);
                play.settleChoosingToWin();
            }
            assertTrue(play.top() instanceof BattleResultPopup);
            play.run(5);
            // Tile 0 of popupEndText is expected when you won and tile 1 otherwise, at 90, 220,
            // after five seconds.
            int result = play.game().model.getWinner() == Side.YOU ? 0 : 1;
            assertTrue(play.describe().contains("gfx/popupEndText.png tile " + result + " at 90, 220"));
            if (button.equals("play")) {
                GameScene ended = play.game();
                // The result popup's play button starts a new GameScene, which setUpFromPlay then
                // takes to your first move. The loop's second pass ends that game too.
                play.tap(240, 450);
                assertTrue(play.scene() != ended);
                play.setUpFromPlay(2, 5, 3, 5);
            } else {
                // The main menu button at 240, 520 leaves the game for MainMenuScene.
                play.tap(240, 520);
                assertTrue(play.scene() instanceof MainMenuScene);
            }
        }
    }
}
