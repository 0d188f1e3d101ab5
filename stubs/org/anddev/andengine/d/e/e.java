// Stand-in for the 2D engine's tiled sprite (see README): a sprite that shows one tile of its
// region, and a touch area.
package org.anddev.andengine.d.e;

import org.anddev.andengine.opengl.c.a.d;

public class e extends org.anddev.andengine.d.e.d implements org.anddev.andengine.d.c.e {
    private final d region;
    private int tile;

    public e(float x, float y, d region) {
        super(x, y, region.r(), region.s(), region);
        this.region = region;
    }

    /** Shows the given tile. */
    public final void c(int tile) {
        this.tile = tile;
    }

    public final int getTile() {
        return tile;
    }

    d region() {
        return region;
    }

    /** A touch on this area, at (localX, localY) from its corner; true if it was handled. */
    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
        return false;
    }

    @Override
    public String toString() {
        return super.toString() + " tile " + tile;
    }
}
