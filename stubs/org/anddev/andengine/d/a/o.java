// Stand-in for the 2D engine's scale modifier (see README): it scales up to full size.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.c;

public class o extends g {
    private final float from;

    public o() {
        this(DEFAULT_DURATION, 1, null);
    }

    public o(float duration, float from, c ease) {
        super(duration, null, ease);
        this.from = from;
    }

    @Override
    public g b() {
        return new o(duration, from, ease);
    }

    @Override
    void apply(a_2 entity, float share) {
        entity.d(between(from, 1, share));
    }
}
