/*
 * Plays the OPPONENT side. It tracks which enemy pieces have shown themselves, answers draws with
 * a random pick, and after each enemy action starts a MoveTask thread that searches for its next
 * move. The search uses legalMoves to list moves and evaluate to play out one randomized line to a
 * fixed depth. Scores are seen from OPPONENT's side: positive favours OPPONENT and negative
 * favours YOU. evaluate edits the board it is given, so callers pass it a copy.
 */
package com.mv.android.rpscombat.ai;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Direction;
import com.mv.android.rpscombat.game.Game;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.Phase;
import com.mv.android.rpscombat.game.Piece;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class AiPlayer extends AbstractPlayer {

  /**
   * Holds enemy pieces that have moved or attacked, keyed by the Piece objects of board. MoveTask
   * skips them when guessing where the hidden flag and trap are. The set is created in setUp, so
   * setUp must run before any enemy callback.
   */
  Set<Piece> revealedPieces;

  /**
   * Number of sampled boards per candidate move in MoveTask (20, 40 or 60).
   */
  int sampleCount;

  Random random = new Random();

  public AiPlayer(Game game, Difficulty difficulty) {
    super(game);
    switch (difficulty) {
      case EASY: sampleCount = 20; break;
      case NORMAL: sampleCount = 40; break;
      case HARD: sampleCount = 60;
    }
  }

  @Override
  public void setUp() {
    revealedPieces = new HashSet<Piece>();

    int x = random.nextInt(6);
    int y = random.nextInt(6);
    game.placeFlagAndTrap(Side.OPPONENT, x, 0, y, 1);
  }

  @Override
  public void onSetup(Board board) {
    super.onSetup(board);

    // When OPPONENT moves first, no enemy callback will trigger the search, so it is started here.
    if (game.getTurn() == Side.OPPONENT) {
      scheduleMove();
    }
  }
  
  @Override
  public void onDraw(Move move) {
    // Draws are answered with a uniformly random choice among the three playable types. This
    // covers both own and enemy draws.
    List<PieceType> types = new ArrayList<PieceType>();
    types.add(PieceType.PAPER);
    types.add(PieceType.SCISSOR);
    types.add(PieceType.ROCK);
    PieceType type = types.get(random.nextInt(types.size()));
    game.resolveDraw(Side.OPPONENT, type);
  }

  @Override
  public void onEnemyMove(Move move) {
    // The piece is recorded before super moves it, because the source tile is empty afterwards.
    revealedPieces.add(board.pieceAt(move.getX(), move.getY()));

    super.onEnemyMove(move);
    scheduleMove();
  }

  @Override
  public void onEnemyBattle(Move move, boolean outcome, PieceType type) {
    // The attacker is taken from its source tile before super moves or removes it.
    revealedPieces.add(board.pieceAt(move.getX(), move.getY()));

    super.onEnemyBattle(move, outcome, type);
    scheduleMove();
  }
  
  @Override
  public void onEnemyDraw(Move move) {
    onDraw(move);
  }

  @Override
  public void onEnemyDrawResolved(Move move, boolean outcome, PieceType type) {
    // There is no scheduleMove here. super.onEnemyDrawResolved calls the overridden onEnemyBattle,
    // which records the piece again (a no-op in a set) and starts the search.
    revealedPieces.add(board.pieceAt(move.getX(), move.getY()));
  
    super.onEnemyDrawResolved(move, outcome, type);
  }
  
  private void scheduleMove() {
    // Each search runs on a new thread and hands its choice back through game.makeMove.
    if (game.getPhase() == Phase.MOVE) {
      new Thread(new MoveTask(this)).start();
    }
  }

  /**
   * Lists every move for side on the 6x6 board. Each piece other than FLAG and TRAP may step in
   * every Direction to an in-bounds tile that is empty or held by the other side, so attacks are
   * included.
   */
  static List<Move> legalMoves(Board board, Side side) {
    List<Move> moves = new ArrayList<Move>();
  
    Direction[] ALL = Direction.all();
  
    for (int x = 0; x < 6; x++) {
      for (int y = 0; y < 6; y++) {
        Piece piece = board.pieceAt(x, y);
        if (piece == null || piece.getOwner() != side ||
            piece.getType() == PieceType.FLAG ||
            piece.getType() == PieceType.TRAP) {
          continue;
        }
  
        for (int i = 0; i < ALL.length; i++) {
          int targetX = ALL[i].offsetX(x);
          int targetY = ALL[i].offsetY(y);
          if (targetX < 0 || targetX >= 6 ||
              targetY < 0 || targetY >= 6) {
            /* Tile is outside of the board */
            continue;
          }
  
          Piece target = board.pieceAt(targetX, targetY);
          if (target != null && target.getOwner() == piece.getOwner()) {
            continue;
          }
  
          moves.add(new Move(x, y, ALL[i]));
        }
      }
    }
  
    return moves;
  }

  /**
   * Returns score in range of [-100, 100].
   */
  float evaluate(Board board, Side side, Move move, int depth) {
    // Applies move for side on board. If depth remains, it picks a reply for the other side and
    // recurses, and the result is multiplied by 0.9 at each level. With depth 6, a flag capture at
    // the deepest ply is worth 100 × 0.9^6 ≈ 53.
    int sourceX = move.getX();
    int sourceY = move.getY();
    int targetX = move.getDirection().offsetX(sourceX);
    int targetY = move.getDirection().offsetY(sourceY);
    Piece attacker = board.pieceAt(sourceX, sourceY);
    Piece defender = board.pieceAt(targetX, targetY);

    /*
     * Apply move.
     */
    if (defender == null) {
      // No defender - attacker just moves towards the target tile
      board.movePiece(move);
    } else if (defender.getType() == PieceType.FLAG) {
      // A flag capture ends the line at once, with the full score in favour of side.
      return side == Side.OPPONENT ? 100 : -100;
    } else {
      int result = Game.compare(attacker.getType(), defender.getType());

      // Equal types are settled by a coin flip, so repeated evaluations of the same move can
      // differ.
      if (result == 0) {
        // Even chance
        if (random.nextBoolean()) {
          result = 1;
        } else {
          result = -1;
        } 
      }

      /* Move winning piece to the target tile */
      if (result == 1) {
        board.movePiece(move);
      } else {
        board.setPiece(sourceX, sourceY, null);
      }

      // If either side is left with no movable piece, the line ends. YOU is checked first and
      // gives 100; only then does OPPONENT being stuck give -100.
      if (!hasMovablePiece(board, Side.YOU)) {
        return 100;
      } else if (!hasMovablePiece(board, Side.OPPONENT)) {
        return -100;
      }
    }

    // At the leaf, the score is the piece balance: OPPONENT pieces minus YOU pieces, with flags
    // and traps counted. For example, 7 against 5 gives 2.
    if (depth == 0) {
      int count = 0;
      for (int x = 0; x < 6; x++) {
        for (int y = 0; y < 6; y++) {
          Piece piece = board.pieceAt(x, y);
          if (piece == null) {
            continue;
          }

          if (piece.getOwner() == Side.OPPONENT) {
            count++;
          } else {
            count--;
          }
        }
      }

      return count;
    }

    /*
     * Generate next moves
     */
    Side enemy = side == Side.YOU ? Side.OPPONENT : Side.YOU;
    // The reply is drawn for the other side from the board after move has been applied.
    List<Move> moves = legalMoves(board, enemy);
  
    Map<Move, Float> scores = new HashMap<Move, Float>();

    for (Iterator<Move> i = moves.iterator(); i.hasNext(); ) {
      Move m = i.next();

      float enemyScore = 0;
      float myScore = 0;

      Piece piece = board.pieceAt(m.getX(), m.getY());
      Piece target = board.pieceAt(m.getDirection().offsetX(m.getX()),
          m.getDirection().offsetY(m.getY()));
      if (target != null) {
        int result = Game.compare(piece.getType(), target.getType());
        if (result == -1) {
          // I can lose
          enemyScore = -1;
        } else if (result == 1) {
          // I can win
          myScore = 1;
        }
      }

      float distanceScore = distanceScore(board, m);

      // Target tiles add 100 for a win and -100 for a loss against the defender, so captures
      // dominate. distanceScore only separates moves that have the same outcome.
      float score = 100 * enemyScore + 100 * myScore + distanceScore;
      scores.put(m, score);
    }

    // MoveComparator sorts by descending score, which puts the best reply at index 0.
    Collections.sort(moves, new MoveComparator(this, scores));

    // Pick a random move, biased towards the best-scored ones
    int index = (int) Math.floor(Math.pow(random.nextInt(moves.size()), 2) / moves.size());
    // index = floor(r²/n) for r uniform in 0..n-1. With n = 10, r = 5 gives 2 and r = 9 gives 8.
    // The result stays below n, and low indices come up more often.
    Move nextMove = moves.get(index);

    // Recurses with the other side and depth - 1, on a board that still holds every applied move.
    float reward = evaluate(board, enemy, nextMove, depth - 1);

    // Discount future rewards
    return 0.9f * reward;
  }

  /**
   * Returns true when side owns a piece other than FLAG or TRAP that has at least one in-bounds
   * neighbour which is empty or held by the other side. This is the same rule legalMoves uses.
   */
  private static boolean hasMovablePiece(Board board, Side side) {
    for (int x = 0; x < 6; x++) {
      for (int y = 0; y < 6; y++) {
        Piece piece = board.pieceAt(x, y);
        if (piece == null || piece.getOwner() != side) {
          continue;
        }

        boolean r;
        if (x < 0 || x >= 6 ||
            y < 0 || y >= 6) {
          /* Tile is outside of the board */
          r = false;
        } else {
          Piece p = board.pieceAt(x, y);
          if (p == null || p.getType() == PieceType.FLAG
              || p.getType() == PieceType.TRAP) {
            r = false;
          } else {
            Direction[] ALL = Direction.all();
            boolean found = false;
            for (int i = 0; i < ALL.length; i++) {
              int targetX = ALL[i].offsetX(x);
              int targetY = ALL[i].offsetY(y);
              if (targetX < 0 || targetX >= 6 ||
                  targetY < 0 || targetY >= 6) {
                continue;
              }

              Piece target = board.pieceAt(targetX, targetY);
              if (target == null || target.getOwner() != p.getOwner()) {
                found = true;
                break;
              }
            }
            r = found;
          }
        }

        if (r) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Takes minus the Manhattan distance from the move's target tile to the first enemy FLAG found
   * scanning column by column, integer-divides it by 6, then halves it. Example: a distance of 7
   * gives -7 / 6 = -1, so -0.5. Any distance under 6 gives 0.
   */
  private static float distanceScore(Board board, Move m) {
    int x = m.getX();
    int y = m.getY();
    int x0 = m.getDirection().offsetX(x);
    int y0 = m.getDirection().offsetY(y);
  
    Side side = board.pieceAt(x, y).getOwner();
    int distance = 0;
  
    // Find flag position
    int flagX = -1;
    int flagY = -1;
    for (int xi = 0; xi < 6 && flagX == -1; xi++) {
      for (int yi = 0; yi < 6 && flagX == -1; yi++) {
        Piece piece = board.pieceAt(xi, yi);
        if (piece == null || piece.getOwner() == side) {
          continue;
        }
  
        if (piece.getType() == PieceType.FLAG) {
          flagX = xi;
          flagY = yi;
        }
      }
    }

    distance -= Math.abs(flagX - x0);
    distance -= Math.abs(flagY - y0);
    
    float score = distance / 6;

    return score / 2;
  }

}
