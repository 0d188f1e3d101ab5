/*
 * Game stages: placement, moving, awaiting draw choices, ended.
 */
package com.mv.android.rpscombat.game;

public enum Phase {
    INIT,
    MOVE,
    DRAW,
    FINISHED
}
