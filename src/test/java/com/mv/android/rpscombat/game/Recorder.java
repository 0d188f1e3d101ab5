/*
 * Records each GameListener call as one string, in the order received, so a test can check the
 * whole callback sequence with a single list comparison.
 */
package com.mv.android.rpscombat.game;

import java.util.ArrayList;
import java.util.List;

/**
 * A GameListener that writes down each call it gets.
 */
final class Recorder implements GameListener {
    final List<String> calls = new ArrayList<String>();

    /**
     * Builds the name, then the move as x,y and direction, then each extra value by its string
     * form, all separated by spaces. For example, onBattle with move (2, 3, UP), true and SCISSOR
     * records "onBattle 2,3 UP true SCISSOR". A null move, as onSetup gives, leaves out the move
     * part.
     */
    private void record(String name, Move move, Object... values) {
        StringBuilder call = new StringBuilder(name);
        if (move != null) {
            call.append(' ').append(move.x).append(',').append(move.y).append(' ').append(move.direction);
        }
        for (Object value : values) {
            call.append(' ').append(value);
        }
        calls.add(call.toString());
    }

    @Override public void onSetup(Board board) { record("onSetup", null); }
    @Override public void onMove(Move move) { record("onMove", move); }
    @Override public void onBattle(Move move, boolean accept, PieceType type) { record("onBattle", move, accept, type); }
    @Override public void onEnemyBattle(Move move, boolean accept, PieceType type) { record("onEnemyBattle", move, accept, type); }
    @Override public void onEnemyMove(Move move) { record("onEnemyMove", move); }
    @Override public void onDraw(Move move) { record("onDraw", move); }
    @Override public void onEnemyDraw(Move move) { record("onEnemyDraw", move); }
    @Override public void onDrawResolved(Move move, boolean accept, PieceType choice) { record("onDrawResolved", move, accept, choice); }
    @Override public void onEnemyDrawResolved(Move move, boolean accept, PieceType choice) { record("onEnemyDrawResolved", move, accept, choice); }
}
