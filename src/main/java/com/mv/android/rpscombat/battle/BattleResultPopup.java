/*
 * Builds the end-of-battle popup from GameResources texture regions and picks its sprites by the
 * won flag passed to the constructor. A win adds the light sprite and an item sprite from the
 * "popupItemsYou" region at the FLAG frame. A loss adds that item plus one from the
 * "popupItemsOpponent" region, which starts left of x 0 at the ROCK frame. Both paths then add the
 * end-text sprite, at frame 0 for a win or 1 for a loss, and two button sprites that share one
 * tiled region at frames 0 and 2. getItemFrame supplies the item frames.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.GameResources;
import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.game.PieceType;

import org.anddev.andengine.opengl.c.a.b_2;

public final class BattleResultPopup 
extends BasePopupScene
{
  public BattleResultPopup(RPSCombatActivity activity, org.anddev.andengine.d.c.b parentScene, boolean won)
  {
    super(activity, parentScene, null);
    GameResources localGameResources = getResources();
    b_2 backgroundRegion = localGameResources.getTextureRegion("backgroundPopup");
    org.anddev.andengine.opengl.c.a.d endTextRegion = localGameResources.getTiledTextureRegion("popupEndText");
    org.anddev.andengine.opengl.c.a.d itemsYouRegion = localGameResources.getTiledTextureRegion("popupItemsYou");
    org.anddev.andengine.opengl.c.a.d itemsOpponentRegion = localGameResources.getTiledTextureRegion("popupItemsOpponent");
    b_2 lightRegion = localGameResources.getTextureRegion("popupLightYou");
    org.anddev.andengine.opengl.c.a.d buttonsRegion = localGameResources.getTiledTextureRegion("popupEndButtons");
    org.anddev.andengine.d.e.d background = new org.anddev.andengine.d.e.d(0.0F, 0.0F, backgroundRegion);
    background.e(0.0F);
    background.a(new org.anddev.andengine.d.a.a(0.5F, 0.0F, 1.0F, org.anddev.andengine.f.a.a.b.a()));
    b(background);
    if (won)
    {
      // Subtracting from 480 and halving centers the b() span: for a b() of 200 the x is (480 -
      // 200) / 2 = 140.
      org.anddev.andengine.d.e.d light = new org.anddev.andengine.d.e.d((480 - lightRegion.b()) / 2.0F, 260.0F, lightRegion);
      light.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.m()));
      // Passes half of the region's b() and c() values, so the point given is the middle of the
      // region.
      light.c(lightRegion.b() / 2.0F, lightRegion.c() / 2.0F);
      light.d(0.0F);
      light.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(1.5F),
          new org.anddev.andengine.d.a.o(0.8F, 0.0F, org.anddev.andengine.f.a.a.b.a()),
          new org.anddev.andengine.d.a.b(1.2F),
          new org.anddev.andengine.d.a.a(0.5F, 1.0F, 0.0F, org.anddev.andengine.f.a.a.b.a())));
      b(light);
      org.anddev.andengine.d.e.e flagItem = new org.anddev.andengine.d.e.e((480 - itemsYouRegion.r()) / 2.0F, 380.0F, itemsYouRegion.t());
      // FLAG has no case of its own in getItemFrame and falls to the default, so the frame passed
      // here is 0.
      flagItem.c(getItemFrame(PieceType.FLAG));
      flagItem.e(0.0F);
      flagItem.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(0.5F),
          new org.anddev.andengine.d.a.a(0.5F, 0.0F, 1.0F, org.anddev.andengine.f.a.a.b.a()),
          new org.anddev.andengine.d.a.b(2.5F),
          new org.anddev.andengine.d.a.a(0.5F, 1.0F, 0.0F, org.anddev.andengine.f.a.a.b.a())));
      b(flagItem);
    }
    else
    {
      org.anddev.andengine.d.e.e flagItem = new org.anddev.andengine.d.e.e((480 - itemsYouRegion.r()) / 2.0F, 380.0F, itemsYouRegion.t());
      // itemsYouRegion.s() - 40.0F is a float, so this call resolves to the c(float) overload, not
      // the c(int) overload that takes the frame on the next line.
      flagItem.c(itemsYouRegion.s() - 40.0F);
      flagItem.c(getItemFrame(PieceType.FLAG));
      flagItem.e(0.0F);
      flagItem.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(0.5F),
          new org.anddev.andengine.d.a.a(0.5F, 0.0F, 1.0F, org.anddev.andengine.f.a.a.b.a()),
          new org.anddev.andengine.d.a.b(0.9F),
          new org.anddev.andengine.d.a.n(org.anddev.andengine.f.a.a.a.a()),
          new org.anddev.andengine.d.a.b(1.3F),
          new org.anddev.andengine.d.a.a(0.5F, 1.0F, 0.0F, org.anddev.andengine.f.a.a.b.a())));
      b(flagItem);
      // The x start is minus r(), so the whole r() span lies left of x 0; the k step in its
      // sequence is given that same value.
      org.anddev.andengine.d.e.e opponentItem = new org.anddev.andengine.d.e.e(0.0F - itemsOpponentRegion.r(), 380.0F, itemsOpponentRegion.t());
      opponentItem.d(0.75F);
      // ROCK maps to frame 1 in getItemFrame.
      opponentItem.c(getItemFrame(PieceType.ROCK));
      opponentItem.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(1.7F),
          new org.anddev.andengine.d.a.k(0.0F - itemsOpponentRegion.r())));
      b(opponentItem);
    }
    // The y start is minus s(); the l step in the sequence runs from that same value to 220.
    org.anddev.andengine.d.e.e endText = new org.anddev.andengine.d.e.e((480 - endTextRegion.r()) / 2.0F, endTextRegion.s() * -1, endTextRegion.t());
    if (won) {
      endText.c(0);
    } else {
      endText.c(1);
    }
    endText.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(1.5F),
        new org.anddev.andengine.d.a.l(endTextRegion.s() * -1, 220.0F, org.anddev.andengine.f.a.a.b.a())));
    b(endText);
    // Both buttons use buttonsRegion and the same centered x. They differ only in frame (0 here, 2
    // for help) and in the first value of their sequences (4.0 and 4.3).
    org.anddev.andengine.d.e.e playButton = new PlayButton(this, (480 - buttonsRegion.r()) / 2.0F, buttonsRegion.t());
    playButton.c(0);
    playButton.e(0.0F);
    playButton.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(4.0F), new org.anddev.andengine.d.a.f()));
    b(playButton);
    a(playButton);
    org.anddev.andengine.d.e.e helpButton = new HelpButton(this, (480 - buttonsRegion.r()) / 2.0F, buttonsRegion.t());
    helpButton.c(2);
    helpButton.e(0.0F);
    helpButton.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(4.3F), new org.anddev.andengine.d.a.f()));
    b(helpButton);
    a(helpButton);
    t();
    u();
  }
  
  // Frame of the item tiles for a piece type; every other type uses frame 0.
  private static int getItemFrame(PieceType pieceType)
  {
    switch (pieceType)
    {
    case ROCK:
      return 1;
    case PAPER:
      return 2;
    case SCISSOR:
      return 3;
    default:
      return 0;
    }
  }
}
