/*
 * Immutable value wrapping a single int status, with equality, hashing and string form based only
 * on that int.
 */
package com.vallevo.livestreaming.model.bc_info;

 abstract class $AutoValue_PatchGameStatus extends PatchGameStatus {

  private final int status;

  $AutoValue_PatchGameStatus(
      int status) {
    this.status = status;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "PatchGameStatus{"
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PatchGameStatus) {
      PatchGameStatus that = (PatchGameStatus) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 ^ status, so status 5 hashes to 1000006.
    int h = 1;
    h *= 1000003;
    h ^= status;
    return h;
  }

}
