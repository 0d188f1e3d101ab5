// Stand-in for the 2D engine's entity (see README): position, alpha, scale, rotation, visibility,
// z-index, children and modifiers work; nothing is drawn.
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.a.g;

public class a_2 implements c_2 {
    private a_2 parent;
    private final List<a_2> children = new ArrayList<a_2>();
    private final List<g> modifiers = new ArrayList<g>();
    private float x, y, alpha = 1, scale = 1, rotation, centreX, centreY;
    private boolean visible = true;
    private int zIndex;

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Attaches a child. */
    public final void b(a_2 child) {
        child.parent = this;
        children.add(child);
    }

    /** The number of children. */
    public final int j() {
        return children.size();
    }

    /** The child at index. */
    public final c_2 b(int index) {
        return children.get(index);
    }

    public final List<a_2> getChildren() {
        return children;
    }

    @Override
    public final void a(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    public final void l() {
        children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
    }

    /** Detaches this entity from its parent. */
    public final void k() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    /** Registers a modifier, which runs on this entity's updates until it ends. */
    public final void a(g modifier) {
        modifiers.add(modifier);
    }

    public final void e(float alpha) {
        this.alpha = alpha;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void d(float scale) {
        this.scale = scale;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void b(boolean visible) {
        this.visible = visible;
    }

    /** Whether this entity is visible. */
    public final boolean d() {
        return visible;
    }

    /** Sets the position. */
    public final void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x position. */
    public final float g() {
        return x;
    }

    /** The y position. */
    public final float h() {
        return y;
    }

    /** Sets the centre that rotation and scale turn about, relative to the position. */
    public final void c(float centreX, float centreY) {
        this.centreX = centreX;
        this.centreY = centreY;
    }

    /** Sets the y of the rotation centre. */
    public final void c(float centreY) {
        this.centreY = centreY;
    }

    /** The scene point (x, y) in this entity's own unscaled coordinates. */
    public final float[] toLocal(float sceneX, float sceneY) {
        // Only position, centre and scale are undone here; rotation and parent entities are
        // ignored. AndEngine's scene-to-local conversion, by contrast, inverts the entity's whole
        // transform.
        return new float[]{(sceneX - x - centreX) / scale + centreX,
                (sceneY - y - centreY) / scale + centreY};
    }

    /** The update: the modifiers, then the children. */
    protected void a(float seconds) {
        for (g modifier : new ArrayList<g>(modifiers)) {
            modifier.update(seconds, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (a_2 child : new ArrayList<a_2>(children)) {
            child.a(seconds);
        }
    }

    /** Runs one update of this entity and its children, as the engine does each frame. */
    public final void update(float seconds) {
        a(seconds);
    }
}
