/*
 * Holds an immutable group status made of a long id and an optional BcBasicInfo, with equality,
 * hashing and toString all based on those two values. Two statuses are equal when their ids match
 * and their bc values are both null or equal.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

final class AutoValue_GroupStatus extends GroupStatus {

  private final long id;
  private final BcBasicInfo bc;

  AutoValue_GroupStatus(
      long id,
      @Nullable BcBasicInfo bc) {
    this.id = id;
    this.bc = bc;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  @Nullable
  public BcBasicInfo bc() {
    return bc;
  }

  @Override
  public String toString() {
    return "GroupStatus{"
        + "id=" + id + ", "
        + "bc=" + bc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any GroupStatus and compares it through its accessors, so equality holds
    // across different implementations of that type.
    if (o instanceof GroupStatus) {
      GroupStatus that = (GroupStatus) o;
      return (this.id == that.id())
          && ((this.bc == null) ? (that.bc() == null) : this.bc.equals(that.bc()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The 64-bit id is folded into the int hash by XOR-ing its high and low halves. For id 1 this
    // gives 1000003 ^ 1 = 1000002, and with a null bc the final step then XORs in 0.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (bc == null) ? 0 : bc.hashCode();
    return h;
  }
}
