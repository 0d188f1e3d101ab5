/*
 * Events Game sends: the acting side gets onMove, onBattle, onDraw and onDrawResolved, and the
 * other side gets the onEnemy forms. accept means the attacker won.
 */
package com.mv.android.rpscombat.game;

public interface GameListener {
    public void onSetup(Board board);
    public void onMove(Move move);
    public void onBattle(Move move, boolean accept, PieceType enemyPieceType);
    public void onEnemyBattle(Move move, boolean accept, PieceType enemyPieceType);
    public void onEnemyMove(Move move);
    public void onDraw(Move move);
    public void onEnemyDraw(Move move);
    public void onDrawResolved(Move move, boolean accept, PieceType enemyChoice);
    public void onEnemyDrawResolved(Move move, boolean accept, PieceType enemyChoice);
}
