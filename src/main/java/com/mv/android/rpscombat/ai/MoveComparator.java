/*
 * Orders moves by their value in the shared scores map, highest first. Every compared move needs
 * an entry, because a missing one is unboxed from null.
 */
package com.mv.android.rpscombat.ai;

import com.mv.android.rpscombat.game.Move;

import java.util.Comparator;
import java.util.Map;

final class MoveComparator implements Comparator<Move> {

  final AiPlayer ai;

  private final Map<Move, Float> scores;

  MoveComparator(AiPlayer ai, Map<Move, Float> scores) {
    this.ai = ai;
    this.scores = scores;
  }

  @Override
  public int compare(Move a, Move b) {
    float v1 = scores.get(a);
    float v2 = scores.get(b);

    if (v1 > v2) {
      return -1;
    } else if (v1 < v2) {
      return 1;
    } else {
      return 0;
    }
  }

}
