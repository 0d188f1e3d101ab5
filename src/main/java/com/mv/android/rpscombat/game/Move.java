/*
 * Holds an immutable step: the starting cell's coordinates and the Direction to move in, all final
 * and set once by the constructor.
 */
package com.mv.android.rpscombat.game;

/**
 * One step of the piece at (x, y) in a direction.
 */
public final class Move {
    final int x, y;
    final Direction direction;

    public Move(int x, int y, Direction direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final Direction getDirection() {
        return direction;
    }
}
