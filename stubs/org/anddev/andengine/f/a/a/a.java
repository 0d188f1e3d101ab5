// Stand-in for one of the 2D engine's ease functions (see README): it slows towards the end.
package org.anddev.andengine.f.a.a;

public final class a implements c {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    @Override
    public float ease(float progress) {
        return progress * (2 - progress);
    }
}
