// Stand-in for the 2D engine's horizontal move modifier (see README).
package org.anddev.andengine.d.a;

import org.anddev.andengine.f.a.a.c;

public class k extends j {
    /** The short form stands at x for the default duration. */
    public k(float x) {
        this(DEFAULT_DURATION, x, x, null);
    }

    public k(float duration, float fromX, float toX, c ease) {
        super(duration, fromX, toX, Float.NaN, Float.NaN, null, ease);
    }
}
