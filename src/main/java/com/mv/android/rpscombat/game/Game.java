/*
 * Referees a two-side game on a 6x6 Board. setUp resets state, and then each side calls
 * placeFlagAndTrap once during INIT; after the second call the remaining cells get shuffled piece
 * types and each listener receives a view that hides enemy types. In MOVE, makeMove alternates
 * sides, either stepping into an empty cell or starting a battle settled by compare; a tie enters
 * DRAW until both sides call resolveDraw. Broken rules fail a JUnit assertion rather than
 * returning a value. Game state is updated before listeners are called, so a callback sees the new
 * turn and phase.
 */
package com.mv.android.rpscombat.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mv.android.rpscombat.ai.AbstractPlayer;
import junit.framework.Assert;

public final class Game {
    /**
     * Receives events for Side.YOU; the AbstractPlayer passed to setUp is stored as the OPPONENT
     * listener.
     */
    protected final GameListener youListener;
    protected GameListener opponentListener;

    /**
     * Written only by finish.
     */
    protected Side winner;
    /**
     * Guards against placing twice; the board is filled only once both are true.
     */
    protected boolean youPlaced, opponentPlaced;
    /**
     * Draw choices for the current round; null means not yet chosen. Both are cleared as soon as
     * the pair is compared.
     */
    protected PieceType youChoice, opponentChoice;

    /**
     * The real board with true piece types; listeners only ever get copies built from it.
     */
    protected Board board;

    /**
     * During DRAW this stays on the attacking side, which resolveDraw relies on to order the two
     * choices.
     */
    protected Side turn;
    protected Phase phase;

    /**
     * The attack that tied, replayed by resolveDraw once a choice wins.
     */
    protected Move pendingMove;
    protected Piece contestedPiece;

    public Game(GameListener youListener) {
        this.youListener = youListener;
    }

    /**
     * Clears per-game state and leaves the real board empty. It returns a separate board of
     * UNKNOWN placeholders: YOU on rows 4-5 and OPPONENT on rows 0-1.
     */
    public final Board setUp(AbstractPlayer player) {
        opponentListener = player;
        turn = Side.YOU;
        phase = Phase.INIT;

        pendingMove = null;
        contestedPiece = null;
        youPlaced = false;
        opponentPlaced = false;
        youChoice = null;
        opponentChoice = null;

        board = new Board();

        Board playerBoard = new Board();

        for (int x = 0; x < 6; ++x)
            for (int y = 4; y < 6; ++y) {
                playerBoard.setPiece(x, y, new Piece(Side.YOU));
            }
        for (int x = 0; x < 6; ++x)
            for (int y = 0; y < 2; ++y) {
                playerBoard.setPiece(x, y, new Piece(Side.OPPONENT));
            }

        return playerBoard;
    }

    /**
     * Preconditions: phase is INIT, both cells lie in the side's own two rows and differ, and the
     * side has not placed yet. Either side may call first; the second call completes setup.
     */
    public final void placeFlagAndTrap(Side side, int flagX, int flagY, int trapX, int trapY) {
        Assert.assertTrue(phase == Phase.INIT);

        Assert.assertTrue(
                side == Side.YOU && flagX >= 0 && flagX < 6 && flagY >= 4 && flagY < 6
             || side == Side.OPPONENT && flagX >= 0 && flagX < 6 && flagY >= 0 && flagY < 2);

        Assert.assertTrue(
                side == Side.YOU && trapX >= 0 && trapX < 6 && trapY >= 4 && trapY < 6
             || side == Side.OPPONENT && trapX >= 0 && trapX < 6 && trapY >= 0 && trapY < 2);

        // Without this, the trap would overwrite the flag on the same cell.
        Assert.assertTrue(trapX != flagX || trapY != flagY);

        Assert.assertTrue(
                side == Side.YOU && !youPlaced
             || side == Side.OPPONENT && !opponentPlaced);

        board.setPiece(flagX, flagY, new Piece(side, PieceType.FLAG));
        board.setPiece(trapX, trapY, new Piece(side, PieceType.TRAP));

        if (side == Side.YOU) {
            youPlaced = true;
        } else {
            opponentPlaced = true;
        }

        // Each side's two rows have 12 cells, minus flag and trap leaves 10 empty, matching the 10
        // types in repeatingPieces so index ends at exactly 10.
        if (youPlaced && opponentPlaced) {
            List<PieceType> pieceSet = new ArrayList<PieceType>();
            pieceSet.add(PieceType.ROCK);
            pieceSet.add(PieceType.PAPER);
            pieceSet.add(PieceType.SCISSOR);
            Collections.shuffle(pieceSet);

            // Ten pieces per side: three each of two random types, the rest of the third.
            List<PieceType> repeatingPieces = new ArrayList<PieceType>();
            // This loop adds 3 + 3, the next 10 - 6 = 4. Shuffled [PAPER, ROCK, SCISSOR] gives 3
            // paper, 3 rock, 4 scissors.
            for (int num = 0; num < 3; ++num) {
                repeatingPieces.add(pieceSet.get(0));
                repeatingPieces.add(pieceSet.get(1));
            }
            for (int num = 0; num < 10 - 2 * 3; ++num) {
                repeatingPieces.add(pieceSet.get(2));
            }
            Collections.shuffle(repeatingPieces);
            int index = 0;
            for (int x = 0; x < 6; ++x)
                for (int y = 4; y < 6; ++y) {
                    if (board.pieceAt(x, y) == null) {
                        board.setPiece(x, y, new Piece(Side.YOU, repeatingPieces.get(index++)));
                    }
                }

            // Reshuffling the same list gives both sides identical counts per type but different
            // layouts.
            Collections.shuffle(repeatingPieces);
            index = 0;
            for (int x = 0; x < 6; ++x)
                for (int y = 0; y < 2; ++y) {
                    if (board.pieceAt(x, y) == null) {
                        board.setPiece(x, y, new Piece(Side.OPPONENT, repeatingPieces.get(index++)));
                    }
                }

            // Each side only sees the types of its own pieces.
            Board youBoard = new Board();
            Board opponentBoard = new Board();

            // The owner's view keeps the real type, while the other view gets Piece(owner), whose
            // type is UNKNOWN.
            for (int x = 0; x < 6; ++x)
                for (int y = 0; y < 6; ++y) {
                    Piece piece = board.pieceAt(x, y);
                    if (piece != null) {
                        if (piece.getOwner() == Side.YOU) {
                            youBoard.setPiece(x, y, new Piece(piece));
                            opponentBoard.setPiece(x, y, new Piece(Side.YOU));
                        } else {
                            youBoard.setPiece(x, y, new Piece(Side.OPPONENT));
                            opponentBoard.setPiece(x, y, new Piece(piece));
                        }
                    }
                }

            // Set before the callbacks so a listener that moves from inside onSetup passes
            // makeMove's phase check.
            phase = Phase.MOVE;

            youListener.onSetup(youBoard);
            opponentListener.onSetup(opponentBoard);
        }
    }

    /**
     * Preconditions: it is this side's turn in MOVE, the origin holds one of its pieces that is
     * not a flag or trap, and the destination is on the board and not its own piece.
     */
    public final void makeMove(Side side, Move move) {
        Assert.assertTrue(turn == side);
        Assert.assertTrue(phase == Phase.MOVE);

        Piece piece = board.pieceAt(move.x, move.y);
        Assert.assertTrue(piece != null && piece.getOwner() == side);
        Assert.assertTrue(piece.getType() != PieceType.FLAG && piece.getType() != PieceType.TRAP);

        int tx = move.direction.offsetX(move.x);
        int ty = move.direction.offsetY(move.y);

        Assert.assertTrue(tx >= 0 && tx < 6 && ty >= 0 && ty < 6);

        Piece target = board.pieceAt(tx, ty);

        // turn equals side here, so listener belongs to the mover and enemyListener to the other
        // side.
        GameListener listener = (turn == Side.YOU) ? youListener : opponentListener;
        GameListener enemyListener = (turn == Side.YOU) ? opponentListener : youListener;

        if (target == null) {
            board.movePiece(move);
            // The turn flips before notifying, so a listener that responds with its own makeMove
            // passes the turn check.
            switchTurn();
            listener.onMove(move);
            enemyListener.onEnemyMove(move);
        } else {
            Assert.assertTrue(target.getOwner() != side);

            // A flag is taken outright before compare is consulted. The turn does not flip because
            // the phase is FINISHED.
            if (target.getType() == PieceType.FLAG) {
                board.movePiece(move);
                finish(side);
                listener.onBattle(move, true, target.getType());
                enemyListener.onEnemyBattle(move, true, piece.getType());
            } else {
                int result = compare(piece.getType(), target.getType());
                // On a tie nothing moves and the turn stays with the attacker. makeMove now fails
                // its phase check until resolveDraw settles the battle.
                if (result == 0) {
                    phase = Phase.DRAW;
                    pendingMove = move;
                    contestedPiece = target;
                    listener.onDraw(move);
                    enemyListener.onEnemyDraw(move);
                } else {
                    // Result 1 moves the attacker over the defender; -1 removes only the attacker.
                    // For example, ROCK into TRAP gives -1, so the rock disappears and the trap
                    // stays.
                    if (result == 1) {
                        board.movePiece(move);
                    } else {
                        board.setPiece(move.x, move.y, null);
                    }
                    // Both sides are checked. If neither can move, the second finish runs last, so
                    // YOU is recorded as winner.
                    if (!hasMovablePiece(Side.YOU)) {
                        finish(Side.OPPONENT);
                    }
                    if (!hasMovablePiece(Side.OPPONENT)) {
                        finish(Side.YOU);
                    }
                    if (phase == Phase.MOVE) {
                        switchTurn();
                    }
                    // accept is true only when the attacker won. Each side learns the other's
                    // piece type, which reveals both pieces.
                    listener.onBattle(move, result == 1, target.getType());
                    enemyListener.onEnemyBattle(move, result == 1, piece.getType());
                }
            }
        }
    }

    /**
     * Takes one ROCK, PAPER or SCISSOR choice from each side per round, in either order. Nothing
     * happens until the second choice arrives.
     */
    public final void resolveDraw(Side side, PieceType choice) {
        Assert.assertTrue(phase == Phase.DRAW);

        Assert.assertTrue(choice == PieceType.ROCK || choice == PieceType.PAPER || choice == PieceType.SCISSOR);

        Assert.assertTrue(
                side == Side.YOU && youChoice == null
             || side == Side.OPPONENT && opponentChoice == null);

        if (side == Side.YOU) {
            youChoice = choice;
        } else {
            opponentChoice = choice;
        }

        if (youChoice != null && opponentChoice != null) {
            GameListener listener = (turn == Side.YOU) ? youListener : opponentListener;
            GameListener enemyListener = (turn == Side.YOU) ? opponentListener : youListener;

            // The names aside, youChoiceBefore holds the attacker's choice and enemyChoiceBefore
            // the defender's. For example, if OPPONENT attacked, youChoiceBefore is
            // opponentChoice.
            PieceType youChoiceBefore = (turn == Side.YOU) ? youChoice : opponentChoice;
            PieceType enemyChoiceBefore = (turn == Side.YOU) ? opponentChoice : youChoice;

            // Cleared before comparing: on another tie the phase stays DRAW with the same
            // pendingMove, and both sides can choose again.
            youChoice = null;
            opponentChoice = null;

            int result = compare(youChoiceBefore, enemyChoiceBefore);
            if (result == 0) {
                listener.onDraw(pendingMove);
                enemyListener.onEnemyDraw(pendingMove);
            } else {
                // A win replays the attack onto the contested cell; a loss removes the attacker
                // from its origin.
                if (result == 1) {
                    board.movePiece(pendingMove);
                } else {
                    board.setPiece(pendingMove.x, pendingMove.y, null);
                }
                // Kept because pendingMove is cleared just below but still needed for the
                // callbacks.
                Move move = pendingMove;

                // Restored before the end checks so finish can override it, and the turn flips
                // only if the game goes on.
                phase = Phase.MOVE;
                pendingMove = null;
                contestedPiece = null;
                if (!hasMovablePiece(Side.YOU)) {
                    finish(Side.OPPONENT);
                }
                if (!hasMovablePiece(Side.OPPONENT)) {
                    finish(Side.YOU);
                }
                if (phase == Phase.MOVE) {
                    switchTurn();
                }
                // The attacker learns the defender's choice and the defender learns the
                // attacker's.
                listener.onDrawResolved(move, result == 1, enemyChoiceBefore);
                enemyListener.onEnemyDrawResolved(move, result == 1, youChoiceBefore);
            }
        }
    }

    public final Side getTurn() {
        return turn;
    }

    public final Phase getPhase() {
        return phase;
    }

    public final Side getWinner() {
        return winner;
    }

    private void switchTurn() {
        // The default branch covers OPPONENT, making this a strict toggle between the two sides.
        switch (turn) {
            case YOU:
                turn = Side.OPPONENT;
                break;
            default:
                turn = Side.YOU;
        }
    }

    /**
     * Once the phase is FINISHED, makeMove and resolveDraw fail their phase assertions.
     */
    private void finish(Side winner) {

        this.winner = winner;
        phase = Phase.FINISHED;
    }

    // 1 if a beats b, -1 if b beats a, 0 otherwise.
    public static int compare(PieceType a, PieceType b) {
        // Outer switch on a, inner on b. For example, compare(ROCK, SCISSOR) is 1 and
        // compare(SCISSOR, ROCK) is -1. FLAG as a always gives -1 and TRAP as a always gives 1.
        // UNKNOWN on either side falls through to return 0.
        switch (a) {
            case ROCK:
                switch (b) {
                    case ROCK:
                        return 0;
                    case PAPER:
                        return -1;
                    case SCISSOR:
                        return 1;
                    // A defending flag loses to any of the three types, and a defending trap beats
                    // them all.
                    case FLAG:
                        return 1;
                    case TRAP:
                        return -1;
                }
                break;
            case PAPER:
                switch (b) {
                    case ROCK:
                        return 1;
                    case PAPER:
                        return 0;
                    case SCISSOR:
                        return -1;
                    case FLAG:
                        return 1;
                    case TRAP:
                        return -1;
                }
                break;
            case SCISSOR:
                switch (b) {
                    case ROCK:
                        return -1;
                    case PAPER:
                        return 1;
                    case SCISSOR:
                        return 0;
                    case FLAG:
                        return 1;
                    case TRAP:
                        return -1;
                }
                break;
            case FLAG:
                return -1;
            case TRAP:
                return 1;
        }
        return 0;
    }

    /**
     * True once any piece of side, other than a flag or trap, has an on-board neighbour that is
     * empty or an enemy. A side left with only its flag and trap gets false.
     */
    private boolean hasMovablePiece(Side side) {
        for (int x = 0; x < 6; ++x)
            for (int y = 0; y < 6; ++y) {
                Piece piece = board.pieceAt(x, y);
                if (piece != null && piece.getOwner() == side) {

                    boolean canMove = false;

                    if (x >= 0 && x < 6 && y >= 0 && y < 6) {
                        piece = board.pieceAt(x, y);
                        if (piece != null && piece.getType() != PieceType.FLAG && piece.getType() != PieceType.TRAP) {
                            // At corner (0,0), UP and LEFT fall off the board, so only (1,0) and
                            // (0,1) are tested.
                            for (Direction direction : Direction.all()) {
                                int nx = direction.offsetX(x);
                                int ny = direction.offsetY(y);

                                if (nx >= 0 && nx < 6 && ny >= 0 && ny < 6) {
                                    Piece neighbor = board.pieceAt(nx, ny);
                                    if (neighbor == null || neighbor.getOwner() != piece.getOwner()) {
                                        canMove = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (canMove) {
                        return true;
                    }
                }
            }
        return false;
    }
}
