/*
 * Concrete PageBcRecord that can also travel through an Android Parcel. writeToParcel writes all
 * fifteen values in field order, and CREATOR reads them back in exactly that order, so the two
 * must change together; any mismatch shifts every later value. Accessors, equals and hashCode all
 * come from the superclasses.
 */
package com.vallevo.livestreaming.model.bc_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.group_info.Group;

final class AutoValue_PageBcRecord extends $AutoValue_PageBcRecord {
  AutoValue_PageBcRecord(
      long id,
      long uid,
      int status,
      String cover_img_url,
      org.threeten.bp.ZonedDateTime created_at,
      String title,
      int duration,
      String playback_hls_url,
      BcCreator user,
      int from_share,
      long group_id,
      Group group,
      String share_url,
      int history_viewer_count,
      int deleted) {
    super(
        id,
        uid,
        status,
        cover_img_url,
        created_at,
        title,
        duration,
        playback_hls_url,
        user,
        from_share,
        group_id,
        group,
        share_url,
        history_viewer_count,
        deleted);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeLong(uid());
    dest.writeInt(status());
    // Each nullable string is preceded by an int flag: 1 means null and nothing follows, 0 means
    // the string follows; createFromParcel reads the flag first and only then the string.
    if (cover_img_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
    dest.writeString(cover_img_url());
    }
    // Written with Java serialization, which relies on ZonedDateTime being Serializable.
    dest.writeSerializable(created_at());
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
    dest.writeString(title());
    }
    dest.writeInt(duration());
    dest.writeString(playback_hls_url());
    // user and group are written as Parcelables with no separate flag, and each is read back with
    // its own class's loader.
    dest.writeParcelable(user(), flags);
    dest.writeInt(from_share());
    dest.writeLong(group_id());
    dest.writeParcelable(group(), flags);
    if (share_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
    dest.writeString(share_url());
    }
    dest.writeInt(history_viewer_count());
    dest.writeInt(deleted());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_PageBcRecord> CREATOR
      = new Parcelable.Creator<AutoValue_PageBcRecord>() {
    @Override
    public AutoValue_PageBcRecord createFromParcel(Parcel in) {
      // The argument order here is the reading order, matching writeToParcel step by step.
      return new AutoValue_PageBcRecord(
          in.readLong(),
          in.readLong(),
          in.readInt(),
          (in.readInt() == 0) ? in.readString() : null,
          (org.threeten.bp.ZonedDateTime) in.readSerializable(),
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt(),
          in.readString(),
          in.<BcCreator>readParcelable(BcCreator.class.getClassLoader()),
          in.readInt(),
          in.readLong(),
          in.<com.vallevo.livestreaming.model.group_info.Group>readParcelable(Group.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_PageBcRecord[] newArray(int size) {
      return new AutoValue_PageBcRecord[size];
    }
  };

}
