// Stand-in for the 2D engine itself (see README). There is no renderer: while started it runs a
// frame about every 16 ms on the main Looper (the queued runnables, the timers, then the innermost
// shown scene), and hands the touches of its view, scaled to the camera, to the innermost scene.
package org.anddev.andengine.c;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.c.b.b.b;

public class a implements View.OnTouchListener {
    private static final long FRAME_MILLIS = 16;

    private final float cameraWidth, cameraHeight;
    private final List<Runnable> updateQueue = new ArrayList<Runnable>();
    private final List<b> timers = new ArrayList<b>();
    /**
     * Frames run on the main Looper through this Handler, whereas AndEngine runs its updates on a
     * separate update thread. Here runOnUpdateThread only defers a runnable to the next frame on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.anddev.andengine.d.c.b scene;
    private boolean running;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastFrame) / 1000f);
            lastFrame = now;
            if (running) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public a(float cameraWidth, float cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    /** Registers a timer. */
    public final void a(b timer) {
        timers.add(timer);
    }

    /** Unregisters a timer. */
    public final void b(b timer) {
        timers.remove(timer);
    }

    public final void setScene(org.anddev.andengine.d.c.b scene) {
        this.scene = scene;
    }

    public final org.anddev.andengine.d.c.b getScene() {
        return scene;
    }

    /** The innermost shown scene: the shown scene's child scene, or its child's, and so on. */
    public final org.anddev.andengine.d.c.b getInnermostScene() {
        org.anddev.andengine.d.c.b innermost = scene;
        while (innermost != null && innermost.q()) {
            innermost = innermost.r();
        }
        return innermost;
    }

    /** Runs the runnable at the start of the next frame. */
    public final void runOnUpdateThread(Runnable runnable) {
        synchronized (updateQueue) {
            updateQueue.add(runnable);
        }
    }

    public final void start() {
        if (!running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void onUpdate(float seconds) {
        List<Runnable> queued;
        synchronized (updateQueue) {
            queued = new ArrayList<Runnable>(updateQueue);
            updateQueue.clear();
        }
        for (Runnable runnable : queued) {
            runnable.run();
        }
        for (b timer : new ArrayList<b>(timers)) {
            timer.update(seconds);
        }
        org.anddev.andengine.d.c.b innermost = getInnermostScene();
        if (innermost != null) {
            innermost.update(seconds);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        org.anddev.andengine.d.c.b innermost = getInnermostScene();
        if (innermost == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        innermost.onTouch(new org.anddev.andengine.e.a.a_2(
                event.getX() * cameraWidth / view.getWidth(),
                event.getY() * cameraHeight / view.getHeight(),
                event.getActionMasked()));
        return true;
    }
}
