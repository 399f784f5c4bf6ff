/*
 * Holds a friend request's fields together with an ApiUser as one immutable value. Both message
 * and user must be non-null, and the constructor enforces this. equals and hashCode include user,
 * so they delegate to ApiUser's own equals and hashCode. Equality of two records therefore depends
 * on every property of the embedded user, including its nested FriendRequest values.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $AutoValue_ApiNewFriendRecord extends ApiNewFriendRecord {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int type;
  private final int status;
  private final String message;
  private final ApiUser user;

  $AutoValue_ApiNewFriendRecord(
      long id,
      long uid,
      long friend_uid,
      int type,
      int status,
      String message,
      ApiUser user) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.type = type;
    this.status = status;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    // Required because equals, hashCode and toString use user without any null guard.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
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

  @Override
  public ApiUser user() {
    return user;
  }

  @Override
  public String toString() {
    return "ApiNewFriendRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "friend_uid=" + friend_uid + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ApiNewFriendRecord, compared through its accessors. The numeric properties are
    // tested before message and user, so the costlier ApiUser comparison runs only when all of
    // them already match.
    if (o instanceof ApiNewFriendRecord) {
      ApiNewFriendRecord that = (ApiNewFriendRecord) o;
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.friend_uid == that.friend_uid())
           && (this.type == that.type())
           && (this.status == that.status())
           && (this.message.equals(that.message()))
           && (this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long id is folded to an int by XORing its high and low 32 bits.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (int) ((friend_uid >>> 32) ^ friend_uid);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    // Mixes in the full ApiUser hash, so any change to that user's properties changes this
    // record's hash as well.
    h ^= user.hashCode();
    return h;
  }

}
