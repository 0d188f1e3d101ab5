// Stand-in for the 2D engine's scene touch listener (see README).
package org.anddev.andengine.d.c;

public interface d {
    /** A touch that no touch area took; true if it was handled. */
    boolean a_(org.anddev.andengine.e.a.a_2 event);
}
