/*
 * Holds one group announcement: an int id, group_id, uid, the announcement text, created_at and
 * updated_at kept as strings, and an optional User. The constructor rejects null for the three
 * strings and allows a null user. equals and hashCode cover all seven values, and user is compared
 * through its own equals.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

// $AutoValue_GroupAnnoucement.java : AutoValue 生成的类
abstract class $AutoValue_GroupAnnoucement extends GroupAnnoucement {
  private final int id;
  private final long group_id;
  private final long uid;
  private final String announcement;
  private final String created_at;
  private final String updated_at;
  private final User user;

  /**
   * The checks run in the order announcement, created_at, updated_at, so a call with all three
   * null reports "Null announcement". The timestamps are never parsed, so any non-null string is
   * accepted.
   */
  $AutoValue_GroupAnnoucement(
      int id,
      long group_id,
      long uid,
      String announcement,
      String created_at,
      String updated_at,
      @Nullable User user) {
    this.id = id;
    this.group_id = group_id;
    this.uid = uid;
    if (announcement == null) {
      throw new NullPointerException("Null announcement");
    }
    this.announcement = announcement;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
    this.user = user;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public long group_id() {
    return group_id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String announcement() {
    return announcement;
  }

  @Override
  public String created_at() {
    return created_at;
  }

  @Override
  public String updated_at() {
    return updated_at;
  }

  @Nullable
  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "GroupAnnoucement{"
         + "id=" + id + ", "
         + "group_id=" + group_id + ", "
         + "uid=" + uid + ", "
         + "announcement=" + announcement + ", "
         + "created_at=" + created_at + ", "
         + "updated_at=" + updated_at + ", "
         + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupAnnoucement) {
      GroupAnnoucement that = (GroupAnnoucement) o;
      // created_at and updated_at are compared as text, so two announcements whose strings name
      // the same moment in different formats are not equal.
      return (this.id == that.id())
           && (this.group_id == that.group_id())
           && (this.uid == that.uid())
           && (this.announcement.equals(that.announcement()))
           && (this.created_at.equals(that.created_at()))
           && (this.updated_at.equals(that.updated_at()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // id is an int and is XORed in directly, while group_id and uid are longs folded to 32 bits
    // first. For example, group_id 1L << 32 folds to 1 after narrowing.
    h ^= id;
    h *= 1000003;
    h ^= (group_id >>> 32) ^ group_id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= announcement.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    return h;
  }

}
