/*
 * Lets tests outside the game package read Game's package-private board and draw choice. Both
 * getters return the fields themselves, so changes made to the board reach the game.
 */
package com.mv.android.rpscombat.game;

/**
 * The game's own board, with every piece's real type, for tests that check what the view shows.
 */
public final class TrueBoard {
    private TrueBoard() {
    }

    public static Board of(Game game) {
        return game.board;
    }

    /** The computer's choice in a draw, once it has made it. */
    public static PieceType opponentChoice(Game game) {
        return game.opponentChoice;
    }
}
