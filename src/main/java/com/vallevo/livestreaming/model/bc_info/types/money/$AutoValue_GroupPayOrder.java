/*
 * Immutable value object holding an order id, a status and its PingXXCharge, with equality and
 * hashing over all three.
 */
package com.vallevo.livestreaming.model.bc_info.types.money;

import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

abstract class $AutoValue_GroupPayOrder extends GroupPayOrder {
  private final long id;
  private final int status;
  private final PingXXCharge charge;

  $AutoValue_GroupPayOrder(
      long id,
      int status,
      PingXXCharge charge) {
    this.id = id;
    this.status = status;
    // Only charge is checked for null, since the two primitives cannot be null.
    if (charge == null) {
      throw new NullPointerException("Null charge");
    }
    this.charge = charge;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public PingXXCharge charge() {
    return charge;
  }

  @Override
  public String toString() {
    return "GroupPayOrder{"
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "charge=" + charge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any GroupPayOrder implementation with equal values counts
    // as equal.
    if (o instanceof GroupPayOrder) {
      GroupPayOrder that = (GroupPayOrder) o;
      return (this.id == that.id())
           && (this.status == that.status())
           && (this.charge.equals(that.charge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int the same way Long.hashCode does. For id = 2^32 + 1 the high
    // and low halves are both 1, so the term is 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= this.charge.hashCode();
    return h;
  }

}
