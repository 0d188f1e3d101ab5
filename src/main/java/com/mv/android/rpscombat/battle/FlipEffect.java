/*
 * Sprite placed at a caller-chosen x and a fixed y of 180, holding its GameScene. Its a(GL10)
 * override runs the superclass step first, then three static GL helpers in the order f, c, h.
 */
package com.mv.android.rpscombat.battle;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.c.a.b_2;

final class FlipEffect extends org.anddev.andengine.d.e.d {
	final GameScene scene;
	
	FlipEffect(final GameScene scene, final float x, final b_2 textureRegion) {
		super(x, 180.0F, textureRegion);
		this.scene = scene;
	}
	
	@Override protected void a(final GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b.f(gl);
		org.anddev.andengine.opengl.d.b.c(gl);
		org.anddev.andengine.opengl.d.b.h(gl);
	}
}
