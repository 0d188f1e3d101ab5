// Stand-in for the 2D engine's game activity (see README): it shows a plain view whose touches go
// to the engine, and runs the engine while resumed.
package org.anddev.andengine.g;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class a extends Activity {
    private org.anddev.andengine.c.a engine;

    /** Makes the engine, with its camera. */
    protected abstract org.anddev.andengine.c.a onLoadEngine();

    /** Loads what the scenes use and makes the first scene. */
    protected abstract org.anddev.andengine.d.c.b onLoadScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = onLoadEngine();
        View view = new View(this);
        view.setOnTouchListener(engine);
        setContentView(view);
        engine.setScene(onLoadScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        engine.start();
    }

    @Override
    protected void onPause() {
        engine.stop();
        super.onPause();
    }

    /** The engine. */
    public final org.anddev.andengine.c.a i() {
        return engine;
    }

    /** Runs the runnable on the engine's next update step. */
    public final void a(Runnable runnable) {
        engine.runOnUpdateThread(runnable);
    }
}
