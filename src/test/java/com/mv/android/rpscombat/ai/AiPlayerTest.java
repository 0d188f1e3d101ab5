/*
 * Checks AiPlayer.legalMoves on a hand-built board by writing each move as "x,y DIRECTION" and
 * comparing the whole list.
 */
package com.mv.android.rpscombat.ai;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.Piece;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;

public class AiPlayerTest {
    @Test
    public void legalMovesStepOntoEmptyOrEnemyCellsOnTheBoard() {
        Board board = new Board();
        board.setPiece(0, 0, new Piece(Side.OPPONENT, PieceType.ROCK));
        board.setPiece(1, 0, new Piece(Side.OPPONENT, PieceType.FLAG));
        board.setPiece(5, 5, new Piece(Side.OPPONENT, PieceType.TRAP));
        board.setPiece(0, 1, new Piece(Side.YOU, PieceType.UNKNOWN));
        List<String> moves = new ArrayList<String>();
        for (Object move : AiPlayer.legalMoves(board, Side.OPPONENT)) {
            moves.add(((Move) move).getX() + "," + ((Move) move).getY() + " " + ((Move) move).getDirection());
        }
        // The flag and the trap yield no moves. The rock at (0,0) has two neighbours off the board
        // and one holding its own flag, which leaves only the step onto your piece at (0,1).
        assertEquals(List.of("0,0 DOWN"), moves);
    }
}
