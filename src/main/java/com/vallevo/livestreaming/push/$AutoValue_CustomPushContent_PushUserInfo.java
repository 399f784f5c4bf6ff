/*
 * Immutable value holding a uid and a non-null username, compared and hashed over both fields.
 */
package com.vallevo.livestreaming.push;

abstract class $AutoValue_CustomPushContent_PushUserInfo extends CustomPushContent.PushUserInfo {

  private final long uid;
  private final String username;

  $AutoValue_CustomPushContent_PushUserInfo(
      long uid,
      String username) {
    this.uid = uid;
    // Rejecting null here keeps username() non-null, so equals and hashCode can call it without
    // checks.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String toString() {
    return "PushUserInfo{"
         + "uid=" + uid + ", "
         + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomPushContent.PushUserInfo) {
      CustomPushContent.PushUserInfo that = (CustomPushContent.PushUserInfo) o;
      return (this.uid == that.uid())
           && (this.username.equals(that.username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long uid to an int by XOR of its high and low halves; uid 1L<<32 contributes 1.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    return h;
  }

}
