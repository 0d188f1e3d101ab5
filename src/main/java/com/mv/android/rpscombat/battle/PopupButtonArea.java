package com.mv.android.rpscombat.battle;

import org.anddev.andengine.e.a.a_2;

final class PopupButtonArea
  extends org.anddev.andengine.d.e.e
{
  PopupButtonArea(GameScene paramGameScene, float paramFloat, org.anddev.andengine.opengl.c.a.d textureRegion)
  {
    // y is always 0, and only x comes from the caller.
    super(paramFloat, 0.0F, textureRegion);
    this.board = paramGameScene;
  }
  
  // Shows the pressed frame while touched inside; releasing inside opens the popup.
  @Override
  public final boolean a(a_2 touchEvent, float paramFloat1, float paramFloat2)
  {
    // Edges count as inside. Any touch outside passes 0, and true is returned for every event.
    if (!(paramFloat1 < 0.0F) && !(paramFloat1 > q()) && !(paramFloat2 < 0.0F) && !(paramFloat2 > r()))
    {
      if (touchEvent.f())
      {
        c(1);
      }
      else if (touchEvent.g())
      {
        c(0);
        // Only a release inside opens the menu.
        new PauseMenuScene(this.board.activity, this.board);
      }
    }
    else
    {
      c(0);
    }
    return true;
  }
  
  final GameScene board;
}
