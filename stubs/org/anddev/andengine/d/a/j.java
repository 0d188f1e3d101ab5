// Stand-in for the 2D engine's move modifier (see README): it really moves the entity.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.c;

public class j extends g {
    private final float fromX, toX, fromY, toY;

    public j(float fromX, float toX, float fromY, float toY, c ease) {
        this(fromX, toX, fromY, toY, null, ease);
    }

    public j(float fromX, float toX, float fromY, float toY, h listener, c ease) {
        this(DEFAULT_DURATION, fromX, toX, fromY, toY, listener, ease);
    }

    j(float duration, float fromX, float toX, float fromY, float toY, h listener, c ease) {
        super(duration, listener, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public g b() {
        return new j(duration, fromX, toX, fromY, toY, listener, ease);
    }

    @Override
    void apply(a_2 entity, float share) {
        entity.a_(Float.isNaN(fromX) ? entity.g() : between(fromX, toX, share),
                Float.isNaN(fromY) ? entity.h() : between(fromY, toY, share));
    }
}
