// Stand-in for the 2D engine's entity modifier (see README): it runs for its duration on the
// entity's updates, then calls its listener.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.c;

public abstract class g implements org.anddev.andengine.f.a.f {
    /** The duration of the short forms, which name none. */
    static final float DEFAULT_DURATION = 0.5f;

    final float duration;
    final h listener;
    final c ease;
    private float elapsed;
    private boolean finished;

    g(float duration, h listener, c ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease == null ? org.anddev.andengine.f.a.a.b.a() : ease;
    }

    /** A fresh copy that starts from the beginning. */
    public abstract g b();

    /** Sets the entity to the eased share, from 0 to 1, of this modifier's change. */
    void apply(a_2 entity, float share) {
    }

    /** Runs this modifier for up to the given seconds; returns the seconds left once it has ended. */
    public float update(float seconds, a_2 entity) {
        if (finished) {
            return seconds;
        }
        float used = Math.min(seconds, duration - elapsed);
        elapsed += used;
        apply(entity, ease.ease(duration <= 0 ? 1 : elapsed / duration));
        if (elapsed >= duration) {
            finish(entity);
        }
        return seconds - used;
    }

    final void finish(a_2 entity) {
        finished = true;
        if (listener != null) {
            listener.a(this, entity);
        }
    }

    public final boolean isFinished() {
        return finished;
    }

    static float between(float from, float to, float share) {
        return from + (to - from) * share;
    }
}
