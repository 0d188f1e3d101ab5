/*
 * Checks that a Board copy owns its own Piece objects, so changing or moving pieces in it leaves
 * the source as it was. Also checks that cells outside the board read as null and ignore setPiece.
 */
package com.mv.android.rpscombat.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BoardTest {
    @Test
    public void aCopyHoldsCopiesOfThePieces() {
        Board board = new Board();
        board.setPiece(1, 2, new Piece(Side.YOU, PieceType.ROCK));
        Board copy = new Board(board);
        copy.pieceAt(1, 2).setType(PieceType.PAPER);
        copy.movePiece(new Move(1, 2, Direction.RIGHT));
        assertEquals(PieceType.ROCK, board.pieceAt(1, 2).getType());
        assertEquals(PieceType.PAPER, copy.pieceAt(2, 2).getType());
        assertNotSame(board.pieceAt(1, 2), new Board(board).pieceAt(1, 2));
    }

    @Test
    public void cellsOffTheBoardAreEmptyAndTakeNothing() {
        Board board = new Board();
        board.setPiece(6, 0, new Piece(Side.YOU));
        board.setPiece(0, -1, new Piece(Side.YOU));
        assertNull(board.pieceAt(6, 0));
        assertNull(board.pieceAt(0, -1));
        board.setPiece(0, 0, new Piece(Side.YOU));
        // Moving left off column 0 removes the piece: it is neither kept at (0, 0) nor stored at
        // (-1, 0).
        board.movePiece(new Move(0, 0, Direction.LEFT));
        assertNull(board.pieceAt(0, 0));
        assertNull(board.pieceAt(-1, 0));
    }
}
