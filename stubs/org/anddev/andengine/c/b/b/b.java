// Stand-in for the 2D engine's timer (see README): registered with the engine, it calls back once
// its seconds have passed, and starts over if it resets itself.
package org.anddev.andengine.c.b.b;

public class b {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean done;

    public b(float seconds, boolean autoReset, a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    public final void update(float passed) {
        if (done) {
            return;
        }
        elapsed += passed;
        if (elapsed >= seconds) {
            // Surplus time is dropped and at most one callback runs per update, whereas
            // AndEngine's TimerHandler keeps the surplus.
            elapsed = 0;
            done = !autoReset;
            callback.a(this);
        }
    }
}
