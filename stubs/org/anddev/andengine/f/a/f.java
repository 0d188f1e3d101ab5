// Stand-in for the 2D engine's modifier interface (see README).
package org.anddev.andengine.f.a;

public interface f {
}
