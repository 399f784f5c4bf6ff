/*
 * Immutable holder of one reward amount; equality, hash and toString all come from that int alone,
 * and any BcGameReward with the same amount compares equal.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_BcGameReward extends BcGameReward {
  private final int reward_amount;

  $AutoValue_BcGameReward(
      int reward_amount) {
    this.reward_amount = reward_amount;
  }

  @Override
  public int reward_amount() {
    return reward_amount;
  }

  @Override
  public String toString() {
    return "BcGameReward{"
        + "reward_amount=" + reward_amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcGameReward) {
      BcGameReward that = (BcGameReward) o;
      return (this.reward_amount == that.reward_amount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a single field the hash is just 1000003 ^ reward_amount, for example 1000003 ^ 5 for an
    // amount of 5.
    h ^= reward_amount;
    return h;
  }

}
