/*
 * Holds one page of PublicLiveWatcher entries together with four int counters as a value type with
 * field-wise equals and hashCode. The list reference is kept exactly as passed in. Any later
 * change made through another reference to that list shows up in users() and alters equals and
 * hashCode.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import java.util.List;

abstract class $AutoValue_PagedPublicLiveWatcher extends PagedPublicLiveWatcher {

  private final int total_number;
  private final int before;
  private final int current;
  private final int next;
  private final List<PublicLiveWatcher> users;

  $AutoValue_PagedPublicLiveWatcher(
      final int total_number, 
      final int before, 
      final int current, 
      final int next, 
      final List<PublicLiveWatcher> users) {
    this.total_number = total_number;
    this.before = before;
    this.current = current;
    this.next = next;
    // users must not be null, but an empty list is accepted.
    if (users == null) {
      throw new NullPointerException("Null users");
    }
    this.users = users;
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
  public List<PublicLiveWatcher> users() {
    return users;
  }

  @Override
  public String toString() {
    return "PagedPublicLiveWatcher{"
        + "total_number=" + total_number + ", "
        + "before=" + before + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedPublicLiveWatcher) {
      PagedPublicLiveWatcher that = (PagedPublicLiveWatcher) o;
      // Counters compare as ints. The lists compare through List.equals, which is ordered and
      // element by element, so the same watchers in a different order make two pages unequal.
      return (this.total_number == that.total_number())
           && (this.before == that.before())
           && (this.current == that.current())
           && (this.next == that.next())
           && (this.users.equals(that.users()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Counters and the list hash are mixed in the same order that equals checks them.
    int h = 1;
    h *= 1000003;
    h ^= this.total_number;
    h *= 1000003;
    h ^= this.before;
    h *= 1000003;
    h ^= this.current;
    h *= 1000003;
    h ^= this.next;
    h *= 1000003;
    h ^= this.users.hashCode();
    return h;
  }
}
