// Stand-in for the 2D engine's turn modifier (see README): a quarter turn.
package org.anddev.andengine.d.a;

import org.anddev.andengine.f.a.a.c;

public class n extends m {
    public n(c ease) {
        super(90, ease);
    }
}
