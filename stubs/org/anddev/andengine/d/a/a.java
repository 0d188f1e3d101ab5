// Stand-in for the 2D engine's alpha modifier (see README).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.c;

public class a extends g {
    private final float from, to;

    /** The short form fades out. */
    public a() {
        this(DEFAULT_DURATION, 1, 0, null);
    }

    public a(float duration, float from, float to, c ease) {
        super(duration, null, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    public g b() {
        return new a(duration, from, to, ease);
    }

    @Override
    void apply(a_2 entity, float share) {
        entity.e(between(from, to, share));
    }
}
