// Stand-in for the 2D engine's fade-in modifier (see README).
package org.anddev.andengine.d.a;

public class f extends a {
    public f() {
        super(DEFAULT_DURATION, 0, 1, null);
    }

    @Override
    public g b() {
        return new f();
    }
}
