/*
 * Lets an inviting user, made of a uid and a username, pass through an Android Parcel.
 * writeToParcel writes a long and then a string, and createFromParcel reads them back in that same
 * order.
 */
package com.vallevo.livestreaming.model.group_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GroupInvitationInfo_InviteUser extends $AutoValue_GroupInvitationInfo_InviteUser { public static final Parcelable.Creator<AutoValue_GroupInvitationInfo_InviteUser> CREATOR = new Parcelable.Creator<AutoValue_GroupInvitationInfo_InviteUser>() {
    @Override public AutoValue_GroupInvitationInfo_InviteUser createFromParcel(Parcel in) {
      return new AutoValue_GroupInvitationInfo_InviteUser(
          in.readLong(),
          in.readString()
      );
    }

    @Override public AutoValue_GroupInvitationInfo_InviteUser[] newArray(int size) {
      return new AutoValue_GroupInvitationInfo_InviteUser[size];
    }
  };

  AutoValue_GroupInvitationInfo_InviteUser(
      long uid,
      String username) {
    super(uid, username);
  }

  /**
   * The order here must match the read calls in CREATOR: first the long uid, then the username
   * string.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uid());
    dest.writeString(username());
  }

  @Override public int describeContents() {
    return 0;
  }
}
