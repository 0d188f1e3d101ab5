/*
 * Runs on its own thread, started by AiPlayer.scheduleMove, and reads ai.board, ai.revealedPieces,
 * ai.random and ai.sampleCount directly. For each sample it copies the board and fills hidden YOU
 * pieces in a fixed order. First comes one FLAG, then one TRAP, both chosen only among unrevealed
 * pieces in rows 4 and 5. Every remaining UNKNOWN then gets ROCK, PAPER or SCISSOR. Each guessed
 * board goes to evaluate with depth 6, which changes the copy.
 */
package com.mv.android.rpscombat.ai;

import android.util.Log;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.Piece;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Scores each OPPONENT move by summing ai.sampleCount playouts, each on a fresh guess of the hidden
 * YOU pieces, then plays the best.
 */
final class MoveTask implements Runnable {

  final AiPlayer ai;

  MoveTask(AiPlayer ai) {
    this.ai = ai;
  }

  @Override
  public void run() {
    float bestScore = Float.NEGATIVE_INFINITY;
    Move bestMove = null;

    for (Iterator<Move> i = AiPlayer.legalMoves(ai.board, Side.OPPONENT).iterator(); i.hasNext(); ) {
      Move move = i.next();

      float totalScore = 0;

      for (int j = 0; j < ai.sampleCount; j++) {
        Board board = ai.board;
        Set<Piece> revealedPieces = ai.revealedPieces;

        // The guesses and evaluate edit this copy. Lookups in revealedPieces still use board, the
        // board the set was filled from.
        Board iterationBoard = new Board(board);

        {
          List<Piece> candidateFlagPieces = new ArrayList<Piece>();
          boolean assigned = false;
          // The scan stops as soon as a known FLAG is found, and the candidate list is then left
          // unused.
          for (int x = 0; x < 6 && !assigned; x++) {
            for (int y = 4; y < 6 && !assigned; y++) {
              Piece piece = iterationBoard.pieceAt(x, y);
              if (piece == null || piece.getOwner() != Side.YOU) {
                continue;
              }

              // Skip revealed cells
              if (revealedPieces.contains(board.pieceAt(x, y))) {
                continue;
              }

              if (piece.getType() == PieceType.FLAG) {
                assigned = true;
              } else if (piece.getType() == PieceType.UNKNOWN) {
                // Each unknown piece enters the list once, plus once for each side that is a board
                // edge or holds a YOU piece, for up to five entries. Example: a piece at (0, 5)
                // with YOU pieces at (1, 5) and (0, 4) gets 1 + 2 edges + 2 neighbours = 5
                // entries. It is then five times as likely to be picked as a piece with no edge
                // sides and no YOU neighbours.
                candidateFlagPieces.add(piece);

                // x -= 1
                if (x == 0) {
                  candidateFlagPieces.add(piece);
                } else {
                  Piece adjacentPiece = iterationBoard.pieceAt(x - 1, y);
                  if (adjacentPiece != null && adjacentPiece.getOwner() == Side.YOU) {
                    candidateFlagPieces.add(piece);
                  }
                }

                // x += 1
                if (x == 5) {
                  candidateFlagPieces.add(piece);
                } else {
                  Piece adjacentPiece = iterationBoard.pieceAt(x + 1, y);
                  if (adjacentPiece != null && adjacentPiece.getOwner() == Side.YOU) {
                    candidateFlagPieces.add(piece);
                  }
                }

                // y -= 1
                if (y == 0) {
                  candidateFlagPieces.add(piece);
                } else {
                  Piece adjacentPiece = iterationBoard.pieceAt(x, y - 1);
                  if (adjacentPiece != null && adjacentPiece.getOwner() == Side.YOU) {
                    candidateFlagPieces.add(piece);
                  }
                }

                // y += 1
                if (y == 5) {
                  candidateFlagPieces.add(piece);
                } else {
                  Piece adjacentPiece = iterationBoard.pieceAt(x, y + 1);
                  if (adjacentPiece != null && adjacentPiece.getOwner() == Side.YOU) {
                    candidateFlagPieces.add(piece);
                  }
                }
              }
            }
          }
          if (!assigned) {
            // nextInt throws if no candidate was collected. So when no flag is seen in rows 4 and
            // 5, at least one unrevealed UNKNOWN YOU piece must stand there.
            Piece piece = candidateFlagPieces.get(ai.random.nextInt(candidateFlagPieces.size()));
            piece.setType(PieceType.FLAG);
          }
        }
        
        {
          // This runs after the flag step, so the piece just made FLAG is no longer UNKNOWN and
          // cannot also become the trap. Candidates here are unweighted.
          List<Piece> candidateTrapPieces = new ArrayList<Piece>();
          boolean assigned = false;
          for (int x = 0; x < 6 && !assigned; x++) {
            for (int y = 4; y < 6 && !assigned; y++) {
              Piece piece = iterationBoard.pieceAt(x, y);
              if (piece == null || piece.getOwner() != Side.YOU) {
                continue;
              }

              // Skip revealed cells
              if (revealedPieces.contains(board.pieceAt(x, y))) {
                continue;
              }

              if (piece.getType() == PieceType.TRAP) {
                assigned = true;
              } else if (piece.getType() == PieceType.UNKNOWN) {
                candidateTrapPieces.add(piece);
              }
            }
          }
          if (!assigned) {
            Piece piece = candidateTrapPieces.get(ai.random.nextInt(candidateTrapPieces.size()));
            piece.setType(PieceType.TRAP);
          }
        }

        PieceType[] types = { PieceType.ROCK, PieceType.PAPER, PieceType.SCISSOR };

        for (int x = 0; x < 6; x++) {
          for (int y = 0; y < 6; y++) {
            Piece piece = iterationBoard.pieceAt(x, y);
            if (piece == null || piece.getOwner() != Side.YOU) {
              continue;
            }

            if (piece.getType() == PieceType.UNKNOWN) {
              // Every other hidden YOU piece, anywhere on the board, gets a uniformly random
              // playable type.
              piece.setType(types[ai.random.nextInt(3)]);
            }
          }
        }

        // Each sample lies in [-100, 100] per evaluate's comment, so totals range over ±100 ×
        // sampleCount.
        float score = ai.evaluate(iterationBoard, Side.OPPONENT, move, 6);
        totalScore += score;
      }

      Log.i("score", "" + totalScore);
      // The strict comparison keeps the earliest move in legalMoves order when scores tie.
      if (totalScore > bestScore) {
        bestScore = totalScore;
        bestMove = move;
      }
    }

    ai.game.makeMove(Side.OPPONENT, bestMove);
  }

}
