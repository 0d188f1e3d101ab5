// Stand-in for the 2D engine's entity interface (see README): what the game's code calls.
package org.anddev.andengine.d;

public interface c_2 {
    /** Sets the z-index that the parent's l() sorts its children by. */
    void a(int zIndex);
}
