package com.mv.android.rpscombat.ai;

/**
 * AI difficulty level.
 */
public enum Difficulty {
  /**
   * AiPlayer samples 20, 40 or 60 boards per move.
   */
  EASY,
  NORMAL,
  HARD,
}
