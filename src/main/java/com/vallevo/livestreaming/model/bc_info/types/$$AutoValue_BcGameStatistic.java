/*
 * Immutable value for one game's id, reward amount and optional winner, compared and hashed by all
 * three values.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_BcGameStatistic extends BcGameStatistic {

  private final String game_id;
  private final int reward_amount;
  private final BcGameWinner game_winner;

  $$AutoValue_BcGameStatistic(
      String game_id,
      int reward_amount,
      @Nullable BcGameWinner game_winner) {
    // Only game_id is required. A null game_winner is allowed and stored as is, and reward_amount
    // is not range-checked.
    if (game_id == null) {
      throw new NullPointerException("Null game_id");
    }
    this.game_id = game_id;
    this.reward_amount = reward_amount;
    this.game_winner = game_winner;
  }

  @Override
  public String game_id() {
    return game_id;
  }

  @Override
  public int reward_amount() {
    return reward_amount;
  }

  @Nullable
  @Override
  public BcGameWinner game_winner() {
    return game_winner;
  }

  @Override
  public String toString() {
    return "BcGameStatistic{"
        + "game_id=" + game_id + ", "
        + "reward_amount=" + reward_amount + ", "
        + "game_winner=" + game_winner
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcGameStatistic) {
      BcGameStatistic that = (BcGameStatistic) o;
      return (this.game_id.equals(that.game_id()))
           && (this.reward_amount == that.reward_amount())
           && ((this.game_winner == null) ? (that.game_winner() == null) : this.game_winner.equals(that.game_winner()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied before each field is mixed in, so the same values placed in
    // different fields give different hashes; int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= game_id.hashCode();
    h *= 1000003;
    h ^= reward_amount;
    h *= 1000003;
    // A null winner contributes 0, and equals treats two null winners as equal, so equal
    // statistics hash alike.
    h ^= (game_winner == null) ? 0 : game_winner.hashCode();
    return h;
  }

}
