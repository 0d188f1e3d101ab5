/*
 * Drives a Robolectric-built RPSCombatActivity the way a user would: touches go to the content
 * view's first child, back goes through dispatchKeyEvent, and time passes by idling the main
 * looper 16 ms per frame. Before each frame it waits for the computer's move thread, so no frame
 * runs while the computer is mid-move. Higher steps build on these: setUp places the flag and
 * trap, settle runs until something needs you, and playTurn picks moves from the true board.
 * describe() renders the scene chain as text for tests to compare.
 */
package com.mv.android.rpscombat.battle;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Random;
import java.util.function.Predicate;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Direction;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.Phase;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;
import com.mv.android.rpscombat.game.TrueBoard;

/**
 * Plays the app as a user does: touches on its view, the back key, and the engine's clock. The
 * computer thinks on its own thread; the clock waits for it.
 */
public final class Play {
    public final RPSCombatActivity activity;
    /**
     * Used only to break ties between equally near steps in playTurn. It is created without a
     * seed, so runs may differ.
     */
    private final Random random = new Random();

    private Play(RPSCombatActivity activity) {
        this.activity = activity;
    }

    public static Play start() {
        // setup() takes the activity's lifecycle through to resumed before Play wraps it.
        return new Play(Robolectric.buildActivity(RPSCombatActivity.class).setup().get());
    }

    /** Runs the engine for the given seconds, a frame at a time. */
    public void run(double seconds) {
        // Runs seconds * 60 frames, rounded up: run(0.5) is 30 frames and run(1 / 60.0) exactly
        // one. Each frame idles the main looper by 16 ms, so a second of frames is 960 ms of
        // looper time.
        for (int frame = 0; frame < seconds * 60; frame++) {
            waitForComputer();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits, for 30 s at most, while the computer thinks about its move and makes it. */
    public void waitForComputer() {
        // Outside a GameScene there is no computer to wait for.
        if (!(scene() instanceof GameScene)) {
            return;
        }
        GameScene game = (GameScene) scene();
        // On timeout it returns without failing, leaving the caller's asserts to notice.
        long end = System.currentTimeMillis() + 30000;
        // Either condition keeps the loop going, polling every 5 ms of real time.
        while ((game.model.getPhase() == Phase.MOVE && game.model.getTurn() == Side.OPPONENT
                || computerThreadRuns()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of silently ending the wait.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Whether the computer's thread is still in its move: the game passes the turn before it tells
     * the scene what the move did.
     */
    private static boolean computerThreadRuns() {
        // Scans a snapshot of every live thread's stack for a frame of class
        // com.mv.android.rpscombat.ai.MoveTask, so no reference to the thread is needed.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals("com.mv.android.rpscombat.ai.MoveTask"))
                    return true;
        return false;
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void swipe(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View view = activity.findViewById(android.R.id.content);
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ((android.view.ViewGroup) view).getChildAt(0).dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        // Sends a down and then an up, so the activity sees a complete press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The shown scene. */
    public org.anddev.andengine.d.c.b scene() {
        return activity.i().getScene();
    }

    /** The popup or scene that takes the touches. */
    public org.anddev.andengine.d.c.b top() {
        return activity.i().getInnermostScene();
    }

    public GameScene game() {
        // Throws ClassCastException when the shown scene is not a GameScene, such as on the main
        // menu.
        return (GameScene) scene();
    }

    /** From the main menu to your first move, with the flag and the trap on the given cells. */
    public void setUp(int flagX, int flagY, int trapX, int trapY) {
        // The main menu's play button is at 240, 450.
        tap(240, 450);
        setUpFromPlay(flagX, flagY, trapX, trapY);
    }

    /** From a new game to your first move. */
    public void setUpFromPlay(int flagX, int flagY, int trapX, int trapY) {
        // Each placement waits for the RoundResultPopup, dismisses it with a tap at 240, 400, lets
        // half a second pass, then taps a cell's centre: first the flag's cell, then the trap's.
        runUntil(RoundResultPopup.class);
        tap(240, 400);
        run(0.5);
        tap(x(flagX), y(flagY));
        runUntil(RoundResultPopup.class);
        tap(240, 400);
        run(0.5);
        tap(x(trapX), y(trapY));
        run(1);
    }

    /** Runs the engine until the given popup shows, closing the help popup on the way. */
    public void runUntil(Class<?> popup) {
        // At most 600 frames. If the help popup is on top and is not the one wanted, it is tapped
        // away so it cannot stall the wait.
        for (int frame = 0; frame < 600 && !popup.isInstance(top()); frame++) {
            if (top() instanceof HelpPopupScene && popup != HelpPopupScene.class) {
                tap(240, 400);
            }
            run(1 / 60.0);
        }
        // Fails with the screen listing, so the test output shows what was on top instead.
        if (!popup.isInstance(top())) {
            throw new AssertionError("no " + popup.getSimpleName() + " in\n" + describe());
        }
    }

    /** Runs the engine until your move has been shown and the computer's turn is. */
    public void runUntilTheComputersTurn() {
        // Up to 1200 frames, stopping once loaderText's d() is true. It returns silently if that
        // never happens.
        for (int frame = 0; frame < 1200 && !game().loaderText.d(); frame++) {
            run(1 / 60.0);
        }
    }

    /** Runs the engine until it is your move, a choice popup or the result popup shows. */
    public void settle() {
        // At most 6000 frames, 96 s of looper time, checked after each frame. It throws with the
        // screen listing if nothing ends it.
        for (int frame = 0; frame < 6000; frame++) {
            run(1 / 60.0);
            org.anddev.andengine.d.c.b top = top();
            // Stops on a choice popup, on the result popup, or when the game scene itself is on
            // top, not busy, and in your move phase.
            if (top instanceof FightPopupScene || top instanceof BattleResultPopup
                    || top == scene() && !game().busy && game().model.getTurn() == Side.YOU
                    && game().model.getPhase() == Phase.MOVE) {
                return;
            }
        }
        throw new AssertionError("the game did not settle:\n" + describe());
    }

    /** Taps a piece, then the cell it moves to. */
    public void move(int fromX, int fromY, int toX, int toY) {
        tap(x(fromX), y(fromY));
        tap(x(toX), y(toY));
    }

    /** Taps a choice button of the choice popup once it has slid in. */
    public void choose(PieceType choice) {
        run(3);
        // Rock, paper and anything else are tapped at x 120, 240 and 360 on the row y 430, after
        // three seconds for the popup to slide in.
        tap(choice == PieceType.ROCK ? 120 : choice == PieceType.PAPER ? 240 : 360, 430);
    }

    /**
     * Settles the game, answering each choice popup with the choice that beats the computer's.
     */
    public void settleChoosingToWin() {
        settle();
        while (top() instanceof FightPopupScene) {
            // A tie opens another choice popup, so each one is answered in turn until settle()
            // stops on something else.
            choose(beating(TrueBoard.opponentChoice(game().model)));
            settle();
        }
    }

    public static PieceType beating(PieceType type) {
        // Rock gives paper, paper gives scissor, and every other type, scissor included, gives
        // rock.
        return type == PieceType.ROCK ? PieceType.PAPER : type == PieceType.PAPER ? PieceType.SCISSOR : PieceType.ROCK;
    }

    /**
     * Makes your move by the real board: the first move that attack takes, or else the plain step
     * that comes nearest to (targetX, targetY), one of the nearest at random; returns it as fromX, fromY, toX, toY.
     */
    public int[] playTurn(Predicate<int[]> attack, int targetX, int targetY) {
        // Reads the board from the model, so the opponent's types are known to the helper.
        Board board = TrueBoard.of(game().model);
        int[] best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                com.mv.android.rpscombat.game.Piece piece = board.pieceAt(x, y);
                // Your flags and traps are never moved.
                if (piece == null || piece.getOwner() != Side.YOU || piece.getType() == PieceType.FLAG
                        || piece.getType() == PieceType.TRAP) {
                    continue;
                }
                for (Direction direction : Direction.all()) {
                    int[] move = {x, y, direction.offsetX(x), direction.offsetY(y)};
                    if (move[2] < 0 || move[2] > 5 || move[3] < 0 || move[3] > 5) {
                        continue;
                    }
                    com.mv.android.rpscombat.game.Piece target = board.pieceAt(move[2], move[3]);
                    // The first attack the predicate accepts, in x, then y, then Direction.all()
                    // order, is played at once and ends the search.
                    if (target != null && target.getOwner() == Side.OPPONENT && attack.test(move)) {
                        move(x, y, move[2], move[3]);
                        return move;
                    }
                    // Manhattan distance of the step's target from (targetX, targetY). Steps onto
                    // your own pieces, or onto enemies the predicate refused, are never chosen,
                    // since only empty targets qualify.
                    int distance = Math.abs(move[2] - targetX) + Math.abs(move[3] - targetY);
                    // Ties go either way, so that a piece the trap blocks does not step back and forth.
                    if (target == null && (distance < bestDistance || distance == bestDistance && random.nextBoolean())) {
                        best = move;
                        bestDistance = distance;
                    }
                }
            }
        }
        // Needs at least one empty step. With no accepted attack and no empty neighbour, best is
        // still null and this line throws NullPointerException.
        move(best[0], best[1], best[2], best[3]);
        return best;
    }

    /** The move from the first cell to the second. */
    public static Move toMove(int[] cells) {
        // Tries each direction's offsets from the first cell; only an adjacent second cell
        // matches. For example, {2, 4, 2, 3} gives the Direction whose offsetY turns 4 into 3.
        for (Direction direction : Direction.all()) {
            if (direction.offsetX(cells[0]) == cells[2] && direction.offsetY(cells[1]) == cells[3]) {
                return new Move(cells[0], cells[1], direction);
            }
        }
        throw new IllegalArgumentException("not a step");
    }

    /** The centre of a board cell. */
    public static float x(int column) {
        return GameScene.cellX(column) + 36;
    }

    public static float y(int row) {
        return GameScene.cellY(row) + 36;
    }

    /** What is on screen: each shown scene, then its visible entities and where they stand. */
    public String describe() {
        StringBuilder text = new StringBuilder();
        // Follows r() from the shown scene until it returns null. Each scene in that chain is
        // listed with its simple class name and its background sprite.
        for (org.anddev.andengine.d.c.b shown = scene(); shown != null; shown = shown.r()) {
            text.append(shown.getClass().getSimpleName()).append('\n');
            if (shown.getBackground() != null) {
                text.append("  ").append(shown.getBackground().getSprite()).append(" behind\n");
            }
            describe(shown, text, "  ");
        }
        return text.toString();
    }

    private static void describe(org.anddev.andengine.d.a_2 entity, StringBuilder text, String indent) {
        for (org.anddev.andengine.d.a_2 child : entity.getChildren()) {
            // An entity whose d() is false, or whose alpha is at or below 0, is skipped together
            // with all its children.
            if (!child.d() || child.getAlpha() <= 0) {
                continue;
            }
            // Only entities without children get a line, with g() and h() rounded to whole
            // numbers. Entities with children are recursed into at the same indent, so the listing
            // stays flat.
            if (child.getChildren().isEmpty()) {
                text.append(indent).append(child).append(" at ").append(Math.round(child.g()))
                        .append(", ").append(Math.round(child.h())).append('\n');
            }
            describe(child, text, indent);
        }
    }
}
