/*
 * Immutable wrapper for a single int status; any int is accepted, and two instances are equal
 * exactly when their status values match.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $AutoValue_UserVerifyStatus extends UserVerifyStatus {

  private final int status;

  $AutoValue_UserVerifyStatus(
      int status) {
    this.status = status;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "UserVerifyStatus{"
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserVerifyStatus) {
      UserVerifyStatus that = (UserVerifyStatus) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For status 0 the XOR leaves 1000003, so that is the hash of a zero status.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    return h;
  }

}
