/*
 * Holds one page of ApiNewFriendRecord entries with four int counters, and gives the page value
 * semantics. The constructor only insists that the entry list exists. toString, equals and
 * hashCode read the counters first and the list last, in the same order, so they stay consistent.
 */
package com.vallevo.livestreaming.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedNewFriendRecord extends PagedNewFriendRecord {

  private final int total_number;
  private final int before;
  private final int current;
  private final int next;
  private final List<ApiNewFriendRecord> new_friend_records;

  $AutoValue_PagedNewFriendRecord(
      int total_number,
      int before,
      int current,
      int next,
      List<ApiNewFriendRecord> new_friend_records) {
    this.total_number = total_number;
    this.before = before;
    this.current = current;
    this.next = next;
    // The list may be empty but not null. It is stored as the given reference rather than copied,
    // so its current contents decide equality and hashing at each call.
    if (new_friend_records == null) {
      throw new NullPointerException("Null new_friend_records");
    }
    this.new_friend_records = new_friend_records;
  }

  @Override
  public int total_number() {
    return total_number;
  }

  @Override
  public int before() {
    return before;
  }

  @Override
  public int current() {
    return current;
  }

  @Override
  public int next() {
    return next;
  }

  @Override
  public List<ApiNewFriendRecord> new_friend_records() {
    return new_friend_records;
  }

  @Override
  public String toString() {
    return "PagedNewFriendRecord{"
        + "total_number=" + total_number + ", "
        + "before=" + before + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "new_friend_records=" + new_friend_records
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedNewFriendRecord) {
      PagedNewFriendRecord that = (PagedNewFriendRecord) o;
      // Counters are compared with == before the list. The list comparison uses List.equals, which
      // needs the same entries in the same order.
      return (this.total_number == that.total_number())
           && (this.before == that.before())
           && (this.current == that.current())
           && (this.next == that.next())
           && (this.new_friend_records.equals(that.new_friend_records()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The counters are xored in as raw ints, negative values included, between wrapping
    // multiplications by 1000003. An empty list contributes its List.hashCode of 1 in the last
    // step.
    int h = 1;
    h *= 1000003;
    h ^= total_number;
    h *= 1000003;
    h ^= before;
    h *= 1000003;
    h ^= current;
    h *= 1000003;
    h ^= next;
    h *= 1000003;
    h ^= new_friend_records.hashCode();
    return h;
  }

}
