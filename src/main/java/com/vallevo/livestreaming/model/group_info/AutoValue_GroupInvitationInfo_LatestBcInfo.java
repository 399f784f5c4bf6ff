/*
 * Lets three int broadcast totals pass through an Android Parcel: bc_sum, bc_viewer_sum and
 * bc_duration_sum. writeToParcel and createFromParcel handle them in the same fixed order.
 */
package com.vallevo.livestreaming.model.group_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GroupInvitationInfo_LatestBcInfo extends $AutoValue_GroupInvitationInfo_LatestBcInfo { public static final Parcelable.Creator<AutoValue_GroupInvitationInfo_LatestBcInfo> CREATOR = new Parcelable.Creator<AutoValue_GroupInvitationInfo_LatestBcInfo>() {
    @Override public AutoValue_GroupInvitationInfo_LatestBcInfo createFromParcel(Parcel in) {
      return new AutoValue_GroupInvitationInfo_LatestBcInfo(
          in.readInt(),
          in.readInt(),
          in.readInt()
      );
    }

    @Override public AutoValue_GroupInvitationInfo_LatestBcInfo[] newArray(int size) {
      return new AutoValue_GroupInvitationInfo_LatestBcInfo[size];
    }
  };

  AutoValue_GroupInvitationInfo_LatestBcInfo(
      int bc_sum,
      int bc_viewer_sum,
      int bc_duration_sum) {
    super(bc_sum, bc_viewer_sum, bc_duration_sum);
  }

  /**
   * All three values are ints, so a change of order on only one side would raise no error but
   * would mix up the totals.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(bc_sum());
    dest.writeInt(bc_viewer_sum());
    dest.writeInt(bc_duration_sum());
  }

  @Override public int describeContents() {
    return 0;
  }
}
