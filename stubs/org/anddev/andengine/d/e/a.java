// Stand-in for the 2D engine's animated sprite (see README): a tiled sprite that steps through its
// tiles.
package org.anddev.andengine.d.e;

public class a extends e {
    private long[] durations;
    private int lastTile;
    private float elapsed;

    public a(float x, org.anddev.andengine.opengl.c.a.d region) {
        super(x, 0, region);
    }

    /** The region. */
    public final org.anddev.andengine.opengl.c.a.d v() {
        return region();
    }

    /** Shows tiles 0 to lastTile in a loop, each for its duration in milliseconds. */
    public final void a(long[] durations, int lastTile) {
        this.durations = durations;
        this.lastTile = lastTile;
        this.elapsed = 0;
    }

    @Override
    protected void a(float seconds) {
        super.a(seconds);
        if (durations == null) {
            return;
        }
        elapsed += seconds * 1000;
        long total = 0;
        for (int i = 0; i <= lastTile; i++) {
            total += durations[i];
        }
        elapsed %= total;
        long end = 0;
        for (int i = 0; i <= lastTile; i++) {
            end += durations[i];
            if (elapsed < end) {
                c(i);
                return;
            }
        }
    }
}
