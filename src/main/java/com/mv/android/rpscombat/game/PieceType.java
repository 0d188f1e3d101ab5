/*
 * UNKNOWN marks pieces whose real type a view hides.
 */
package com.mv.android.rpscombat.game;

public enum PieceType {
    UNKNOWN,
    ROCK,
    PAPER,
    SCISSOR,
    FLAG,
    TRAP
}
