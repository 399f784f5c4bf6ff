/*
 * Stores one friend request as an immutable value: three long ids, two int codes and a message
 * that must not be null. The constructor rejects a null message. equals, hashCode and toString use
 * all six properties in declaration order, and equals accepts any FriendRequest by comparing
 * through its accessors.
 */
package com.vallevo.livestreaming.model.user_info.types;

abstract class $$AutoValue_FriendRequest extends FriendRequest {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int type;
  private final int status;
  private final String message;

  $$AutoValue_FriendRequest(
      long id,
      long uid,
      long friend_uid,
      int type,
      int status,
      String message) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.type = type;
    this.status = status;
    // This check lets equals and hashCode call message methods with no null guard.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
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
  public String toString() {
    return "FriendRequest{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "friend_uid=" + friend_uid + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FriendRequest) {
      FriendRequest that = (FriendRequest) o;
      // The primitives compare with == and are tested first, so the string comparison runs only
      // when all five numbers match.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.friend_uid == that.friend_uid())
           && (this.type == that.type())
           && (this.status == that.status())
           && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded to an int by XORing its high and low halves. Each step multiplies by
    // 1000003 before the XOR, so the same values in different properties do not cancel out.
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
    return h;
  }

}
