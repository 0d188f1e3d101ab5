// Stand-in for the 2D engine's delay modifier (see README): it changes nothing for its duration.
package org.anddev.andengine.d.a;

public class b extends g {
    public b(float duration) {
        super(duration, null, null);
    }

    @Override
    public g b() {
        return new b(duration);
    }
}
