/*
 * Sprite for one board piece that keeps its Side, PieceType and revealed flag, and picks its tile
 * frame from the type and the flag together.
 */
package com.mv.android.rpscombat.battle;

import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

public final class Piece extends org.anddev.andengine.d.e.e {
   public Piece(float x, float y, org.anddev.andengine.opengl.c.a.d textureRegion, Side side, PieceType type) {
      super(x, y, textureRegion);
      this.side = side;
      // setType runs while revealed still has its default false, so a new piece always gets the
      // hidden frame; the assignment below only repeats that value.
      setType(type);
      this.revealed = false;
   }

   public final Side getSide() {
      return this.side;
   }

   public final void setRevealed(boolean revealed) {
      this.revealed = revealed;
      // Reapplying the stored type makes the frame follow the new flag; for example, a ROCK goes
      // from frame 9 to 15 when revealed.
      this.setType(this.type);
   }

   public final PieceType getType() {
      return this.type;
   }

   // Picks the tile frame for the type; revealed pieces use a separate set of frames.
   public final void setType(PieceType type) {
      this.type = type;
      if(this.revealed) {
         // Revealed frames are ROCK 15, PAPER 16, SCISSOR 17, FLAG 13 and TRAP 14. UNKNOWN is 6 in
         // both sets.
         switch(type) {
         case UNKNOWN:
            this.c(6);
            break;
         case ROCK:
            this.c(15);
            break;
         case PAPER:
            this.c(16);
            break;
         case SCISSOR:
            this.c(17);
            break;
         case FLAG:
            this.c(13);
            break;
         case TRAP:
            this.c(14);
            break;
         default:
            // A type without a case still gets stored but leaves the current frame as it was.
            return;
         }
      } else {
         // Hidden frames are ROCK 9, PAPER 10, SCISSOR 11, FLAG 7 and TRAP 8.
         switch(type) {
         case UNKNOWN:
            this.c(6);
            break;
         case ROCK:
            this.c(9);
            break;
         case PAPER:
            this.c(10);
            break;
         case SCISSOR:
            this.c(11);
            break;
         case FLAG:
            this.c(7);
            break;
         case TRAP:
            this.c(8);
            break;
         default:
            return;
         }
      }

   }

   /**
    * Change this only through setType so that the frame stays in step with it.
    */
   private PieceType type;
   private Side side;
   private boolean revealed;
}
