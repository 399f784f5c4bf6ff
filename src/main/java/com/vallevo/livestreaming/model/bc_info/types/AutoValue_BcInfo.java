/*
 * Lets BcInfo values cross Android Parcels. writeToParcel writes the seven fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must always change together.
 * The cover image URL is preceded by an int flag so that a null value survives the round trip. The
 * other reference fields are written directly.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_BcInfo extends $AutoValue_BcInfo {
  public static final Parcelable.Creator<AutoValue_BcInfo> CREATOR =
      new Parcelable.Creator<AutoValue_BcInfo>() {
        @Override
        public AutoValue_BcInfo createFromParcel(Parcel in) {
          return new AutoValue_BcInfo(
              in.readLong(),
              in.readLong(),
              in.readInt(),
              in.readInt() == 0 ? in.readString() : null,
              (ZonedDateTime) in.readSerializable(),
              in.readInt(),
              in.readString()
          );
        }

        @Override
        public AutoValue_BcInfo[] newArray(int size) {
          return new AutoValue_BcInfo[size];
        }
      };

  AutoValue_BcInfo(
      long id,
      long uid,
      int status,
      String cover_img_url,
      ZonedDateTime created_at,
      int duration,
      String playback_hls_url) {
    super(id, uid, status, cover_img_url, created_at, duration, playback_hls_url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeLong(uid());
    dest.writeInt(status());
    if (cover_img_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cover_img_url());
    }
    // The timestamp goes through Java serialization, which is why the read side has to cast it
    // back to ZonedDateTime.
    dest.writeSerializable(created_at());
    dest.writeInt(duration());
    dest.writeString(playback_hls_url());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
