/*
 * A board piece whose owner is fixed while its type can change. The owner-only constructor gives
 * UNKNOWN, which is how views hide enemy types.
 */
package com.mv.android.rpscombat.game;

public final class Piece {
    private PieceType type;
    private Side owner;

    public Piece(Side owner) {
        this(owner, PieceType.UNKNOWN);
    }

    public Piece(Side owner, PieceType type) {
        this.type = type;
        this.owner = owner;
    }

    public Piece(Piece other) {
        this.type = other.type;
        this.owner = other.owner;
    }

    public final PieceType getType() {
        return type;
    }

    public final void setType(PieceType type) {
        this.type = type;
    }

    public final Side getOwner() {
        return owner;
    }
}
