// Stand-in for the 2D engine's sequence modifier (see README): its parts run one after another,
// and it ends, calling its listener, after the sum of their durations.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class p extends g {
    private final g[] parts;
    private int current;

    public p(g... parts) {
        this(null, parts);
    }

    public p(h listener, g... parts) {
        super(0, listener, null);
        this.parts = parts;
    }

    @Override
    public g b() {
        g[] copies = new g[parts.length];
        for (int i = 0; i < parts.length; i++) {
            copies[i] = parts[i].b();
        }
        return new p(listener, copies);
    }

    @Override
    public float update(float seconds, a_2 entity) {
        if (isFinished()) {
            return seconds;
        }
        while (current < parts.length) {
            seconds = parts[current].update(seconds, entity);
            if (!parts[current].isFinished()) {
                return 0;
            }
            current++;
        }
        finish(entity);
        return seconds;
    }
}
