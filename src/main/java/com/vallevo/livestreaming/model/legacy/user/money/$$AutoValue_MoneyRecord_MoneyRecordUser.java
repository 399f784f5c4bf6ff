/*
 * Holds a user id and a non-null username as an immutable pair, with equality, hashing and text
 * output built from both fields. A null username is rejected at construction, which lets equals
 * and hashCode call it without checks.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

abstract class $$AutoValue_MoneyRecord_MoneyRecordUser extends MoneyRecord.MoneyRecordUser {

  private final long uid;
  private final String username;

  $$AutoValue_MoneyRecord_MoneyRecordUser(
      long uid,
      String username) {
    this.uid = uid;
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
    return "MoneyRecordUser{"
        + "uid=" + uid + ", "
        + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoneyRecord.MoneyRecordUser) {
      MoneyRecord.MoneyRecordUser that = (MoneyRecord.MoneyRecordUser) o;
      return (this.uid == that.uid())
           && (this.username.equals(that.username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same mixing as the record: multiply by 1000003, XOR in the uid folded to 32 bits,
    // then multiply again and XOR in the username's hash.
    int h = 1;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= username.hashCode();
    return h;
  }

}
