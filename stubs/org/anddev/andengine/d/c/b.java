// Stand-in for the 2D engine's scene (see README): an entity with a background, touch areas, a
// scene touch listener and a child scene shown over it.
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class b extends org.anddev.andengine.d.a_2 {
    private org.anddev.andengine.d.c.a.e background;
    private final List<e> touchAreas = new ArrayList<e>();
    private d touchListener;
    private b childScene;
    private boolean bindTouchAreas;
    private e boundArea;

    public final void a(org.anddev.andengine.d.c.a.e background) {
        this.background = background;
    }

    public final org.anddev.andengine.d.c.a.e getBackground() {
        return background;
    }

    /** Registers a touch area. */
    public final void a(e touchArea) {
        touchAreas.add(touchArea);
    }

    /** Sets the scene touch listener. */
    public final void a(d touchListener) {
        this.touchListener = touchListener;
    }

    /** Shows a child scene over this one. */
    public final void a(b childScene) {
        this.childScene = childScene;
    }

    /** Clears the child scene. */
    public final void s() {
        childScene = null;
    }

    /** Whether a child scene is shown. */
    public final boolean q() {
        return childScene != null;
    }

    /** The child scene. */
    public final b r() {
        return childScene;
    }

    /** The area that takes a press gets its moves and release too, even outside it. */
    public final void t() {
        bindTouchAreas = true;
    }

    /** A touch option this stand-in has no use for: there is no background to leave out. */
    public final void p() {
    }

    /** A touch option this stand-in has no use for: areas are asked in the order they came. */
    public final void u() {
    }

    /** A touch option this stand-in has no use for: the listener gets what no area took. */
    public final void v() {
    }

    /** Hands a touch to the touch areas, in the order they came, then to the listener. */
    public final boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
        // Unlike AndEngine's Scene, which first offers a touch to a shown child scene, this stub
        // never passes touches to childScene, so they always go to this scene's own touch areas
        // and then its listener.
        if (boundArea != null) {
            e area = boundArea;
            if (event.g()) {
                boundArea = null;
            }
            float[] local = area.toLocal(event.b(), event.c());
            return area.a(event, local[0], local[1]);
        }
        for (e area : touchAreas) {
            if (area.contains(event.b(), event.c())) {
                float[] local = area.toLocal(event.b(), event.c());
                if (area.a(event, local[0], local[1])) {
                    if (bindTouchAreas && event.f()) {
                        boundArea = area;
                    }
                    return true;
                }
            }
        }
        return touchListener != null && touchListener.a_(event);
    }
}
