// Stand-in for the 2D engine's touch area (see README).
package org.anddev.andengine.d.c;

public interface e {
    /** A touch on this area, at (localX, localY) from its corner; true if it was handled. */
    boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY);

    /** Whether the scene point (x, y) is on this area. */
    boolean contains(float x, float y);

    /** The scene point (x, y) in this area's own coordinates. */
    float[] toLocal(float x, float y);
}
