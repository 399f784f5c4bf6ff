/*
 * Holds the data for one group invitation: the Group, two boolean flags, a member count, an
 * optional BcRecord, the inviting InviteUser and a LatestBcInfo summary. The constructor stores
 * these once and refuses null for group, from_user and last_three_days_info. equals and hashCode
 * delegate to the nested values' own equals and hashCode, so their results depend on how Group,
 * BcRecord, InviteUser and LatestBcInfo define equality.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

// $$AutoValue_GroupInvitationInfo.java : AutoValue 生成的类
abstract class $$AutoValue_GroupInvitationInfo extends GroupInvitationInfo {
  private final Group group;
  private final boolean is_in;
  private final boolean is_full;
  private final int members_count;
  private final BcRecord latest_bc_info;
  private final InviteUser from_user;
  private final LatestBcInfo last_three_days_info;
  /**
   * Only latest_bc_info may be null. The three object checks run in the order group, from_user,
   * last_three_days_info, and the first null found is the one reported.
   */
  $$AutoValue_GroupInvitationInfo(Group group, boolean is_in, boolean is_full, int members_count, @Nullable BcRecord latest_bc_info, InviteUser from_user, LatestBcInfo last_three_days_info) {
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    this.is_in = is_in;
    this.is_full = is_full;
    this.members_count = members_count;
    this.latest_bc_info = latest_bc_info;
    if (from_user == null) {
      throw new NullPointerException("Null from_user");
    }
    this.from_user = from_user;
    if (last_three_days_info == null) {
      throw new NullPointerException("Null last_three_days_info");
    }
    this.last_three_days_info = last_three_days_info;
  }

  @Override
  public Group group() {
    return group;
  }

  @Override
  public boolean is_in() {
    return is_in;
  }

  @Override
  public boolean is_full() {
    return is_full;
  }

  @Override
  public int members_count() {
    return members_count;
  }

  @Nullable
  @Override
  public BcRecord latest_bc_info() {
    return latest_bc_info;
  }

  @Override
  public InviteUser from_user() {
    return from_user;
  }

  @Override
  public LatestBcInfo last_three_days_info() {
    return last_three_days_info;
  }

  @Override
  public String toString() {
    return "GroupInvitationInfo{"
         + "group=" + group + ", "
         + "is_in=" + is_in + ", "
         + "is_full=" + is_full + ", "
         + "members_count=" + members_count + ", "
         + "latest_bc_info=" + latest_bc_info + ", "
         + "from_user=" + from_user + ", "
         + "last_three_days_info=" + last_three_days_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupInvitationInfo) {
      GroupInvitationInfo that = (GroupInvitationInfo) o;
      // group, from_user and last_three_days_info are dereferenced without a check because the
      // constructor never stores null in them. latest_bc_info matches when both sides are null or
      // when both are equal.
      return (this.group.equals(that.group()))
           && (this.is_in == that.is_in())
           && (this.is_full == that.is_full())
           && (this.members_count == that.members_count())
           && ((this.latest_bc_info == null) ? (that.latest_bc_info() == null) : this.latest_bc_info.equals(that.latest_bc_info()))
           && (this.from_user.equals(that.from_user()))
           && (this.last_three_days_info.equals(that.last_three_days_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= group.hashCode();
    h *= 1000003;
    // A boolean maps to 1231 for true and 1237 for false, the same pair Boolean.hashCode uses, so
    // each flag changes the hash whichever value it holds.
    h ^= is_in ? 1231 : 1237;
    h *= 1000003;
    h ^= is_full ? 1231 : 1237;
    h *= 1000003;
    h ^= members_count;
    h *= 1000003;
    h ^= (latest_bc_info == null) ? 0 : latest_bc_info.hashCode();
    h *= 1000003;
    h ^= from_user.hashCode();
    h *= 1000003;
    h ^= last_three_days_info.hashCode();
    return h;
  }

}
