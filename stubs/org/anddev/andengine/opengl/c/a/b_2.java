// Stand-in for the 2D engine's texture region (see README): the size of an asset image.
package org.anddev.andengine.opengl.c.a;

public class b_2 {
    final String asset;
    private final int width, height;

    b_2(String asset, int width, int height) {
        this.asset = asset;
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public final int b() {
        return width;
    }

    /** The height. */
    public final int c() {
        return height;
    }

    /** A copy. */
    public final b_2 q() {
        return new b_2(asset, width, height);
    }

    @Override
    public String toString() {
        return asset;
    }
}
