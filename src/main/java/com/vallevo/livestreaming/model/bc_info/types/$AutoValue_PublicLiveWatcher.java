/*
 * Wraps one long uid as a value that equals any PublicLiveWatcher with the same uid.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_PublicLiveWatcher extends PublicLiveWatcher {

  private final long uid;

  $AutoValue_PublicLiveWatcher(
      final long uid) {
    this.uid = uid;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String toString() {
    return "PublicLiveWatcher{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublicLiveWatcher) {
      PublicLiveWatcher that = (PublicLiveWatcher) o;
      return (this.uid == that.uid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long by XORing its high half into its low half. A small uid such as 5 stays 5 and
    // is then XORed into 1000003.
    h ^= (int) ((this.uid >>> 32) ^ this.uid);
    return h;
  }
}
