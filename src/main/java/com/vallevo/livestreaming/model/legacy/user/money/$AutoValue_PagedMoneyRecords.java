/*
 * Holds one page of money records as an immutable value: four int page counters plus a non-null
 * list. The five fields are exposed through accessors and used together in equals, hashCode and
 * toString. Equality defers to the list's own equals, so two pages match only when they hold equal
 * records in the same order.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import java.util.List;

abstract class $AutoValue_PagedMoneyRecords extends PagedMoneyRecords {

  private final int total_number;
  private final int before;
  private final int current;
  private final int next;
  private final List<MoneyRecord> money_records;

  $AutoValue_PagedMoneyRecords(
      int total_number,
      int before,
      int current,
      int next,
      List<MoneyRecord> money_records) {
    this.total_number = total_number;
    this.before = before;
    this.current = current;
    this.next = next;
    // Only the list is null-checked, since equals and hashCode call methods on it. The int
    // counters take any value, including negatives.
    if (money_records == null) {
      throw new NullPointerException("Null money_records");
    }
    // The list is kept as passed, not copied. Later changes the caller makes to it show through
    // money_records(), equals and hashCode.
    this.money_records = money_records;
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
  public List<MoneyRecord> money_records() {
    return money_records;
  }

  @Override
  public String toString() {
    return "PagedMoneyRecords{"
        + "total_number=" + total_number + ", "
        + "before=" + before + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "money_records=" + money_records
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedMoneyRecords) {
      PagedMoneyRecords that = (PagedMoneyRecords) o;
      return (this.total_number == that.total_number())
           && (this.before == that.before())
           && (this.current == that.current())
           && (this.next == that.next())
           && (this.money_records.equals(that.money_records()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int counter is XOR-ed in directly after multiplying by 1000003. The list contributes
    // its own hashCode, which for a List depends on element order.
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
    h ^= money_records.hashCode();
    return h;
  }

}
