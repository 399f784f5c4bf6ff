/*
 * Immutable value for one page of broadcast records: a total count, three ints named before,
 * current and next, and the list of records, with equality, hashing and a string form built from
 * all five values. The constructor rejects a null list, which lets equals and hashCode call bcs
 * methods without a null check.
 */
package com.vallevo.livestreaming.model.bc_info;

import java.util.List;

 abstract class $AutoValue_PagedBcRecord extends PagedBcRecord {

  private final int total_number;
  private final int before;
  private final int current;
  private final int next;
  private final List<PageBcRecord> bcs;

  $AutoValue_PagedBcRecord(
      int total_number,
      int before,
      int current,
      int next,
      List<PageBcRecord> bcs) {
    this.total_number = total_number;
    this.before = before;
    this.current = current;
    this.next = next;
    if (bcs == null) {
      throw new NullPointerException("Null bcs");
    }
    // The list reference is kept exactly as passed.
    this.bcs = bcs;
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
  public List<PageBcRecord> bcs() {
    return bcs;
  }

  @Override
  public String toString() {
    return "PagedBcRecord{"
        + "total_number=" + total_number + ", "
        + "before=" + before + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "bcs=" + bcs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedBcRecord) {
      PagedBcRecord that = (PagedBcRecord) o;
      // List equality compares elements in order, so two pages holding the same records in a
      // different order are not equal.
      return (this.total_number == that.total_number())
           && (this.before == that.before())
           && (this.current == that.current())
           && (this.next == that.next())
           && (this.bcs.equals(that.bcs()));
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
    h ^= bcs.hashCode();
    return h;
  }

}
