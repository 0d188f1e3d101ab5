// Stand-in for the 2D engine's modifier listener (see README).
package org.anddev.andengine.d.a;

public interface h {
    /** Called when the modifier has ended, with the entity it ran on. */
    void a(org.anddev.andengine.f.a.f modifier, Object entity);

    /** Part of the listener's type; this stand-in never calls it. */
    void a(Object entity);
}
