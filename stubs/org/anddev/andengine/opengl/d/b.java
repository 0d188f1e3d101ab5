// Stand-in for the 2D engine's GL helpers (see README): there is no renderer, so they do nothing.
package org.anddev.andengine.opengl.d;

import javax.microedition.khronos.opengles.GL10;

public final class b {
    private b() {
    }

    public static void c(GL10 gl) {
    }

    public static void f(GL10 gl) {
    }

    public static void h(GL10 gl) {
    }
}
