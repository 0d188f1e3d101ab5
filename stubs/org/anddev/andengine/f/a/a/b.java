// Stand-in for one of the 2D engine's ease functions (see README): linear.
package org.anddev.andengine.f.a.a;

public final class b implements c {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    @Override
    public float ease(float progress) {
        return progress;
    }
}
