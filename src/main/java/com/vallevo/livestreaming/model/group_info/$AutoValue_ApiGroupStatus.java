/*
 * Pairs a long id with an ApiBcFeed that may be null. equals and hashCode treat a null bc as a
 * value of its own, equal only to another null bc.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;

// $AutoValue_ApiGroupStatus.java : AutoValue 生成的类
abstract class $AutoValue_ApiGroupStatus extends ApiGroupStatus {
  private final long id;
  private final ApiBcFeed bc;
  /**
   * No argument is checked, because bc is the only object field and null is allowed for it.
   */
  $AutoValue_ApiGroupStatus(long id, @Nullable ApiBcFeed bc) {
    this.id = id;
    this.bc = bc;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public ApiBcFeed bc() {
    return bc;
  }

  @Override
  public String toString() {
    return "ApiGroupStatus{"
         + "id=" + id + ", "
         + "bc=" + bc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiGroupStatus) {
      ApiGroupStatus that = (ApiGroupStatus) o;
      return (this.id == that.id())
           && ((this.bc == null) ? (that.bc() == null) : this.bc.equals(that.bc()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    // A null bc adds 0, so two instances with the same id and no bc hash alike.
    h ^= (bc == null) ? 0 : bc.hashCode();
    return h;
  }
}
