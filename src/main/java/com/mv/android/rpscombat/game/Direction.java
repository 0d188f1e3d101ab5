/*
 * Four unit steps on the board with y growing downward: UP subtracts one from y, DOWN adds one,
 * and RIGHT and LEFT change only x.
 */
package com.mv.android.rpscombat.game;

public enum Direction {
    UP(0), RIGHT(1), DOWN(2), LEFT(3);

    private final int index;

    private Direction(int index) {
        this.index = index;
    }

    public final int offsetX(int x) {
        switch (index) {
            case 1:
                return x + 1;
            case 3:
                return x - 1;
            default:
                return x;
        }
    }

    public final int offsetY(int y) {
        switch (index) {
            case 0:
                return y - 1;
            case 2:
                return y + 1;
            default:
                return y;
        }
    }

    /**
     * Builds a fresh array on each call, in UP, RIGHT, DOWN, LEFT order.
     */
    public static Direction[] all() {
        return new Direction[]{UP, RIGHT, DOWN, LEFT};
    }
}
