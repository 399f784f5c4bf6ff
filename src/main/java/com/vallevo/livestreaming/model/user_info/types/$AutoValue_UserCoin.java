/*
 * Immutable wrapper for a single int amount, with value-based equality against any UserCoin.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $AutoValue_UserCoin extends UserCoin {

  private final int amount;

  $AutoValue_UserCoin(
      int amount) {
    this.amount = amount;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public String toString() {
    return "UserCoin{"
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCoin) {
      UserCoin that = (UserCoin) o;
      return (this.amount == that.amount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For amount 5 the hash is 1 * 1000003 = 1000003, then 1000003 XOR 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.amount;
    return h;
  }

}
