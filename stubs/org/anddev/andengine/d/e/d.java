// Stand-in for the 2D engine's sprite (see README): an entity with a size and a region.
package org.anddev.andengine.d.e;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.c.a.b_2;

public class d extends org.anddev.andengine.d.a_2 {
    private final float width, height;
    private final Object region;

    public d(float x, float y, b_2 region) {
        this(x, y, region.b(), region.c(), region);
    }

    public d(float x, float y, float width, float height, b_2 region) {
        this(x, y, width, height, (Object) region);
    }

    d(float x, float y, float width, float height, Object region) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.region = region;
        c(width / 2, height / 2);
    }

    /** The width. */
    public final float q() {
        return width;
    }

    /** The height. */
    public final float r() {
        return height;
    }

    /** Whether the scene point (x, y) is on this sprite, as scaled. */
    public final boolean contains(float sceneX, float sceneY) {
        float[] local = toLocal(sceneX, sceneY);
        return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
    }

    /** The draw hook; there is no renderer, so nothing calls it. */
    protected void a(GL10 gl) {
    }

    @Override
    public String toString() {
        return region.toString();
    }
}
