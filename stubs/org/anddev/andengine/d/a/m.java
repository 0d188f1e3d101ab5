// Stand-in for the 2D engine's rotate modifier (see README): one whole turn.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.c;

public class m extends g {
    private final float degrees;

    public m() {
        this(360, null);
    }

    m(float degrees, c ease) {
        super(DEFAULT_DURATION, null, ease);
        this.degrees = degrees;
    }

    @Override
    public g b() {
        return new m(degrees, ease);
    }

    @Override
    void apply(a_2 entity, float share) {
        entity.setRotation(degrees * share);
    }
}
