// Stand-in for the 2D engine's vertical move modifier (see README).
package org.anddev.andengine.d.a;

import org.anddev.andengine.f.a.a.c;

public class l extends j {
    public l(float fromY, float toY, c ease) {
        super(DEFAULT_DURATION, Float.NaN, Float.NaN, fromY, toY, null, ease);
    }
}
