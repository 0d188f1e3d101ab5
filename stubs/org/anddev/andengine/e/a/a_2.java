// Stand-in for the 2D engine's touch event (see README): a touch in camera coordinates.
package org.anddev.andengine.e.a;

import android.view.MotionEvent;

public final class a_2 {
    private final float x, y;
    private final int action;

    /** action is MotionEvent's ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
    public a_2(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    /** The x. */
    public float b() {
        return x;
    }

    /** The y. */
    public float c() {
        return y;
    }

    /** Whether this is a press. */
    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }

    /** Whether this is a release. */
    public boolean g() {
        return action == MotionEvent.ACTION_UP;
    }

    /** Whether this is a move. */
    public boolean h() {
        return action == MotionEvent.ACTION_MOVE;
    }
}
