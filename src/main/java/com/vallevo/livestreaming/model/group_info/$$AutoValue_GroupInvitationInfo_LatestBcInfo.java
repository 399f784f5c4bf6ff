/*
 * Holds the three int totals bc_sum, bc_viewer_sum and bc_duration_sum. There are no object
 * fields, so nothing is null-checked, and equals and hashCode compare and mix just the three ints.
 */
package com.vallevo.livestreaming.model.group_info;

// $$AutoValue_GroupInvitationInfo_LatestBcInfo.java : AutoValue 生成的类
abstract class $$AutoValue_GroupInvitationInfo_LatestBcInfo extends GroupInvitationInfo.LatestBcInfo {
  private final int bc_sum;
  private final int bc_viewer_sum;
  private final int bc_duration_sum;
  /**
   * The values are stored as given, and zero or negative totals are accepted unchanged.
   */
  $$AutoValue_GroupInvitationInfo_LatestBcInfo(int bc_sum, int bc_viewer_sum, int bc_duration_sum) {
    this.bc_sum = bc_sum;
    this.bc_viewer_sum = bc_viewer_sum;
    this.bc_duration_sum = bc_duration_sum;
  }

  @Override
  public int bc_sum() {
    return bc_sum;
  }

  @Override
  public int bc_viewer_sum() {
    return bc_viewer_sum;
  }

  @Override
  public int bc_duration_sum() {
    return bc_duration_sum;
  }

  @Override
  public String toString() {
    return "LatestBcInfo{"
         + "bc_sum=" + bc_sum + ", "
         + "bc_viewer_sum=" + bc_viewer_sum + ", "
         + "bc_duration_sum=" + bc_duration_sum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupInvitationInfo.LatestBcInfo) {
      GroupInvitationInfo.LatestBcInfo that = (GroupInvitationInfo.LatestBcInfo) o;
      return (this.bc_sum == that.bc_sum())
           && (this.bc_viewer_sum == that.bc_viewer_sum())
           && (this.bc_duration_sum == that.bc_duration_sum());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each int is mixed in by multiplying by 1000003 and then XORing. For bc_sum
    // 2 the first step gives 1000003 ^ 2 = 1000001, and the other two fields follow in the same
    // way.
    int h = 1;
    h *= 1000003;
    h ^= bc_sum;
    h *= 1000003;
    h ^= bc_viewer_sum;
    h *= 1000003;
    h ^= bc_duration_sum;
    return h;
  }

}
