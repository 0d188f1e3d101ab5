package com.mv.android.rpscombat.ai;

import com.mv.android.rpscombat.game.Move;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders moves by descending score; every compared move must be in scores, or unboxing throws.
 */
final class MoveComparator implements Comparator {

  final AiPlayer ai;

  private final Map scores;

  MoveComparator(AiPlayer ai, Map scores) {
    this.ai = ai;
    this.scores = scores;
  }

  @Override
  public int compare(Object o1, Object o2) {
    Move a = (Move) o1;
    Move b = (Move) o2;
    float v1 = ((Float) scores.get(a)).floatValue();
    float v2 = ((Float) scores.get(b)).floatValue();

    if (v1 > v2) {
      return -1;
    } else if (v1 < v2) {
      return 1;
    } else {
      return 0;
    }
  }

}
