/*
 * Wraps one int duration as a value; it equals any LiveStatistics with the same duration, and its
 * hash is 1000003 XOR duration, so duration 0 hashes to 1000003.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_LiveStatistics extends LiveStatistics {

  private final int duration;

  $AutoValue_LiveStatistics(
      final int duration) {
    this.duration = duration;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public String toString() {
    return "LiveStatistics{"
        + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveStatistics) {
      LiveStatistics that = (LiveStatistics) o;
      return (this.duration == that.duration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.duration;
    return h;
  }
}
