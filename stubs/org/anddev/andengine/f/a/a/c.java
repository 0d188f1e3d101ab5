// Stand-in for the 2D engine's ease function (see README).
package org.anddev.andengine.f.a.a;

public interface c {
    /** The eased share, from 0 to 1, of a modifier's progress from 0 to 1. */
    float ease(float progress);
}
