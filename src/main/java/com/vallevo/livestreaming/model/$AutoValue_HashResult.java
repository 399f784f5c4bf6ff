/*
 * Holds the one non-null hash string of a HashResult, and bases toString, equals and hashCode on
 * that string alone.
 */
package com.vallevo.livestreaming.model;

abstract class $AutoValue_HashResult extends HashResult {

  private final String hash;

  $AutoValue_HashResult(
      String hash) {
    if (hash == null) {
      throw new NullPointerException("Null hash");
    }
    this.hash = hash;
  }

  @Override
  public String hash() {
    return hash;
  }

  @Override
  public String toString() {
    return "HashResult{"
        + "hash=" + hash
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HashResult, not only this class, compares equal when its hash() returns an equal string.
    if (o instanceof HashResult) {
      HashResult that = (HashResult) o;
      return (this.hash.equals(that.hash()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= hash.hashCode();
    return h;
  }

}
