/*
 * Mirrors game events onto a local Board so that subclasses can reason about positions and the
 * piece types they have learned. The board arrives through onSetup and must be set before any move
 * or battle callback, because each of those reads or edits it. Own battles reveal the defender's
 * type when the attacker loses. Enemy battles reveal the attacker's type when it wins. Resolved
 * draws are turned into ordinary battles.
 */
package com.mv.android.rpscombat.ai;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Game;
import com.mv.android.rpscombat.game.GameListener;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.PieceType;

public abstract class AbstractPlayer implements GameListener {

  protected Game game;

  protected Board board;

  public AbstractPlayer(Game game) {
    this.game = game;
  }

  /**
   * Performs current player setup.
   */
  public abstract void setUp();

  @Override
  public void onSetup(Board board) {
    this.board = board;
  }
  
  @Override
  public final void onMove(Move move) {
    board.movePiece(move);
  }
  
  @Override
  public final void onBattle(Move move, boolean outcome, PieceType type) {
    // Defender's piece type is revealed when the attacker loses
    if (outcome) {
      // An outcome of true means the attacker won, so it moves onto the target tile and replaces
      // the defender.
      board.movePiece(move);
    } else {
      int x = move.getX();
      int y = move.getY();
      int targetX = move.getDirection().offsetX(x);
      int targetY = move.getDirection().offsetY(y);

      // Remove piece
      board.setPiece(x, y, null);
      // The losing attacker is gone, and the surviving defender on the target tile is tagged with
      // the revealed type.
      board.pieceAt(targetX, targetY).setType(type);
    }
  }
  
  @Override
  public void onDraw(Move moved) {
  }

  @Override
  public final void onDrawResolved(Move moved, boolean outcome, PieceType type) {
    int x = moved.getX();
    int y = moved.getY();

    // The type is read before onBattle, which may clear the source tile. On a lost draw, onBattle
    // writes this own type onto the defender.
    PieceType movingType = board.pieceAt(x, y).getType();
    onBattle(moved, outcome, movingType);
  }
  
  @Override
  public void onEnemyMove(Move move) {
    board.movePiece(move);
  }

  @Override
  public void onEnemyBattle(Move move, boolean outcome, PieceType type) {
    // Attacker's piece type is revealed when it wins
    int x = move.getX();
    int y = move.getY();
    if (outcome) {
      // The type is set before movePiece so that the piece which lands on the target already
      // carries it.
      board.pieceAt(x, y).setType(type);
      board.movePiece(move);
    } else {
      // Remove piece
      board.setPiece(x, y, null);
    }
  }

  @Override
  public void onEnemyDraw(Move moved) {
  }

  @Override
  public void onEnemyDrawResolved(Move moved, boolean outcome, PieceType type) {
    int x = moved.getX();
    int y = moved.getY();
    int targetX = moved.getDirection().offsetX(x);
    int targetY = moved.getDirection().offsetY(y);

    // Our defender's type is passed along. The call goes to the overridable onEnemyBattle, so
    // subclass overrides also run for resolved draws.
    PieceType defendingType = board.pieceAt(targetX, targetY).getType();
    onEnemyBattle(moved, outcome, defendingType);
  }

}
