/*
 * Carries one new-friend entry: three long identifiers, two int codes, a required message and an
 * optional NewFriendRecord.Person. All of them are fixed at construction, exposed through
 * accessors and listed by toString.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_NewFriendRecord extends NewFriendRecord {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int type;
  private final int status;
  private final String message;
  private final NewFriendRecord.Person user;

  $AutoValue_NewFriendRecord(
      long id,
      long uid,
      long friend_uid,
      int type,
      int status,
      String message,
      @Nullable NewFriendRecord.Person user) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.type = type;
    this.status = status;
    // message is the only reference that must be non-null. A missing message fails construction
    // with NullPointerException, while a null user is accepted.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    this.user = user;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long friend_uid() {
    return friend_uid;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  @Nullable
  @Override
  public NewFriendRecord.Person user() {
    return user;
  }

  @Override
  public String toString() {
    // user is printed through its own toString, or as the word null when absent.
    return "NewFriendRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "friend_uid=" + friend_uid + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "user=" + user
        + "}";
  }

}
