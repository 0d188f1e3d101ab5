// Stand-in for the 2D engine's sprite background (see README): the sprite behind a scene.
package org.anddev.andengine.d.c.a;

public class e {
    final org.anddev.andengine.d.e.d sprite;

    public e(org.anddev.andengine.d.e.d sprite) {
        this.sprite = sprite;
    }

    public final org.anddev.andengine.d.e.d getSprite() {
        return sprite;
    }
}
