/*
 * YOU is the listener given to Game; OPPONENT is the setUp player.
 */
package com.mv.android.rpscombat.game;

public enum Side {
    YOU,
    OPPONENT
}
