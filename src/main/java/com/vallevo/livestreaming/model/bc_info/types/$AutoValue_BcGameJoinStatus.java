/*
 * Immutable holder of a single join flag; toString, equals and hashCode depend only on that flag,
 * and it equals any BcGameJoinStatus reporting the same has_joined value.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_BcGameJoinStatus extends BcGameJoinStatus {
  private final boolean has_joined;

  $AutoValue_BcGameJoinStatus(
      boolean has_joined) {
    this.has_joined = has_joined;
  }

  @Override
  public boolean has_joined() {
    return has_joined;
  }

  @Override
  public String toString() {
    return "BcGameJoinStatus{"
        + "has_joined=" + has_joined
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcGameJoinStatus) {
      BcGameJoinStatus that = (BcGameJoinStatus) o;
      return (this.has_joined == that.has_joined());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the result is
    // 1000003 ^ 1231 or 1000003 ^ 1237.
    h ^= has_joined ? 1231 : 1237;
    return h;
  }

}
