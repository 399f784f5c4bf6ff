/*
 * Lets group invitation details pass through an Android Parcel. These details are a Group, two
 * membership flags, a member count, and three nested Parcelables for broadcast and inviter data.
 * writeToParcel and CREATOR.createFromParcel must list the seven values in the same order. The
 * booleans travel as ints.
 */
package com.vallevo.livestreaming.model.group_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

final class AutoValue_GroupInvitationInfo extends $AutoValue_GroupInvitationInfo { public static final Parcelable.Creator<AutoValue_GroupInvitationInfo> CREATOR = new Parcelable.Creator<AutoValue_GroupInvitationInfo>() {
    @Override public AutoValue_GroupInvitationInfo createFromParcel(Parcel in) {
      // The booleans are read as `== 1`, so any value other than 1 becomes false. Each nested
      // Parcelable is read with its own class's loader, which is needed to find that class's
      // CREATOR.
      return new AutoValue_GroupInvitationInfo(
          (Group)in.readParcelable(Group.class.getClassLoader()),
          in.readInt() == 1, // bool is_in
          in.readInt() == 1, // bool is_full
          in.readInt(),
          (BcRecord)in.readParcelable(BcRecord.class.getClassLoader()),
          (InviteUser)in.readParcelable(InviteUser.class.getClassLoader()),
          (LatestBcInfo)in.readParcelable(LatestBcInfo.class.getClassLoader())
      );
    }

    @Override public AutoValue_GroupInvitationInfo[] newArray(int size) {
      return new AutoValue_GroupInvitationInfo[size];
    }
  };

  AutoValue_GroupInvitationInfo(
      Group group,
      boolean is_in,
      boolean is_full,
      int members_count,
      BcRecord latest_bc_info,
      InviteUser from_user,
      LatestBcInfo last_three_days_info) {
    super(group, is_in, is_full, members_count, latest_bc_info, from_user, last_three_days_info);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(group(), flags);
    // Each boolean is encoded as 1 or 0 to match the `== 1` test in createFromParcel.
    dest.writeInt(is_in() ? 1 : 0);
    dest.writeInt(is_full() ? 1 : 0);
    dest.writeInt(members_count());
    // writeParcelable records a null marker for a null value, and readParcelable turns that marker
    // back into null, so the nested objects can be null.
    dest.writeParcelable(latest_bc_info(), flags);
    dest.writeParcelable(from_user(), flags);
    dest.writeParcelable(last_three_days_info(), flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
