// Stand-in for the 2D engine's loop modifier (see README): it runs its part again and again.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class i extends g {
    private final g part;
    private g current;

    public i(g part) {
        super(0, null, null);
        this.part = part;
        this.current = part.b();
    }

    @Override
    public g b() {
        return new i(part);
    }

    @Override
    public float update(float seconds, a_2 entity) {
        seconds = current.update(seconds, entity);
        // A part with no duration would loop within one update forever.
        while (current.isFinished() && part.duration > 0) {
            current = part.b();
            seconds = current.update(seconds, entity);
        }
        return 0;
    }
}
