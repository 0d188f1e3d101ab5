/*
 * Tiled sprite placed at the given x and y 0 whose touch handler switches its frame and opens a
 * PauseMenuScene for its GameScene.
 */
package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

final class PopupButtonArea
  extends org.anddev.andengine.d.e.e
{
  PopupButtonArea(GameScene board, float x, org.anddev.andengine.opengl.c.a.d textureRegion)
  {
    super(x, 0.0F, textureRegion);
    this.board = board;
  }
  
  // Shows the pressed frame while touched inside; releasing inside opens the popup.
  @Override
  public final boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    // Local coordinates outside 0 to q() across or 0 to r() down count as outside and reset the
    // frame to 0.
    if (!(pTouchAreaLocalX < 0.0F) && !(pTouchAreaLocalX > q()) && !(pTouchAreaLocalY < 0.0F) && !(pTouchAreaLocalY > r()))
    {
      if (touchEvent.f())
      {
        c(1);
      }
      else if (touchEvent.g())
      {
        c(0);
        new PauseMenuScene(this.board.activity, this.board);
      }
    }
    else
    {
      c(0);
    }
    // Returns true for every touch, whether inside or outside.
    return true;
  }
  
  final GameScene board;
}
