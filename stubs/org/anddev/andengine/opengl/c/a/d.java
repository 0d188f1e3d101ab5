// Stand-in for the 2D engine's tiled texture region (see README): an asset image cut into
// columns x rows tiles.
package org.anddev.andengine.opengl.c.a;

public class d {
    private final String asset;
    private final int width, height, columns, rows;

    d(String asset, int width, int height, int columns, int rows) {
        this.asset = asset;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
    }

    /** The width of the whole image. */
    public final int b() {
        return width;
    }

    /** The number of tiles. */
    public final int q() {
        return columns * rows;
    }

    /** The width of a tile. */
    public final int r() {
        return width / columns;
    }

    /** The height of a tile. */
    public final int s() {
        return height / rows;
    }

    /** A copy. */
    public final d t() {
        return new d(asset, width, height, columns, rows);
    }

    @Override
    public String toString() {
        return asset;
    }
}
