/*
 * Holds one page of ApiUser results with four int counters and the user list, and gives the page
 * value equality. Only the list is checked for null. equals and hashCode compare the four ints and
 * then the list as a whole.
 */
package com.vallevo.livestreaming.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedApiUser extends PagedApiUser {

  private final int total_number;
  private final int before;
  private final int current;
  private final int next;
  private final List<ApiUser> users;

  $AutoValue_PagedApiUser(
      int total_number,
      int before,
      int current,
      int next,
      List<ApiUser> users) {
    this.total_number = total_number;
    this.before = before;
    this.current = current;
    this.next = next;
    // An empty list is accepted and only null is rejected. The list is kept as the given
    // reference, so later changes to it show in users(), equals and hashCode.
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
  public List<ApiUser> users() {
    return users;
  }

  @Override
  public String toString() {
    return "PagedApiUser{"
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
    if (o instanceof PagedApiUser) {
      PagedApiUser that = (PagedApiUser) o;
      // List.equals compares elements in order, so two pages holding the same users in a different
      // order are not equal.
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
    h ^= users.hashCode();
    return h;
  }

}
