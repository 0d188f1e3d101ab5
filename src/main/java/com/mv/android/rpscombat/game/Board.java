/*
 * Holds a 6x6 grid of pieces addressed as (x, y) but stored as cells[y][x]. Out-of-range
 * coordinates read as null and writes to them are ignored.
 */
package com.mv.android.rpscombat.game;

public final class Board {
    private Piece[][] cells = new Piece[6][6];

    public Board() {
    }

    /**
     * Copies each piece into a new Piece, so changing a type on the copy leaves the other board's
     * pieces untouched.
     */
    public Board(Board other) {
        this();
        for (int x = 0; x < 6; ++x)
            for (int y = 0; y < 6; ++y) {
                Piece piece = other.pieceAt(x, y);
                if (piece != null) {
                    cells[y][x] = new Piece(piece);
                }
            }
    }

    public final Piece pieceAt(int x, int y) {
        return (x >= 0 && x < 6 && y >= 0 && y < 6) ? cells[y][x] : null;
    }

    public final void setPiece(int x, int y, Piece piece) {
        if (x >= 0 && x < 6 && y >= 0 && y < 6) {
            cells[y][x] = piece;
        }
    }

    /**
     * Checks no rules: a piece already at the destination is overwritten, which is how a winning
     * attacker captures. Moving an empty cell just clears the destination.
     */
    public final void movePiece(Move move) {
        int x = move.getX(), y = move.getY();
        Direction direction = move.getDirection();

        if (x < 0 || x >= 6 || y < 0 || y >= 6) {
            return;
        }

        Piece piece = cells[y][x];
        cells[y][x] = null;

        int newX = direction.offsetX(x);
        int newY = direction.offsetY(y);

        // A piece moved off the board is removed.
        if (newX < 0 || newX >= 6 || newY < 0 || newY >= 6) {
            return;
        }

        cells[newY][newX] = piece;
    }
}
