// Stand-in for the 2D engine's timer callback (see README).
package org.anddev.andengine.c.b.b;

public interface a {
    /** Called when the timer's time is up. */
    void a(b timer);
}
