/*
 * Holds one friend's profile together with its FriendInfo in final fields that the constructor
 * fills once and the accessors read back. equals, hashCode and toString each walk the same ten
 * fields in the same order, so equal instances hash alike and print alike. No field can change
 * after construction, so an updated friend needs a new instance.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

abstract class $AutoValue_Friend extends Friend {

  private final long uid;
  private final String yolo_id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final FriendInfo friendInfo;

  $AutoValue_Friend(
      long uid,
      String yolo_id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      FriendInfo friendInfo) {
    this.uid = uid;
    // Required fields are checked in declaration order, so when yolo_id and username are both null
    // the exception names yolo_id.
    if (yolo_id == null) {
      throw new NullPointerException("Null yolo_id");
    }
    this.yolo_id = yolo_id;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
    // friendInfo must be non-null because equals and hashCode call methods on it with no null
    // test, unlike the five nullable strings stored just above.
    if (friendInfo == null) {
      throw new NullPointerException("Null friendInfo");
    }
    this.friendInfo = friendInfo;
  }

  @Override
  public long uid() {
    return uid;
  }

  @NonNull
  @Override
  public String yolo_id() {
    return yolo_id;
  }

  @NonNull
  @Override
  public String username() {
    return username;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Nullable
  @Override
  public String country() {
    return country;
  }

  @Nullable
  @Override
  public String province() {
    return province;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  @Override
  public FriendInfo friendInfo() {
    return friendInfo;
  }

  @Override
  public String toString() {
    return "Friend{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "friendInfo=" + friendInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the Friend type and reads the other side through its accessors, so an
    // instance can equal any Friend implementation with matching values.
    if (o instanceof Friend) {
      Friend that = (Friend) o;
      // The cheap primitive uid is tested first and && stops at the first mismatch. yolo_id,
      // username and friendInfo call equals directly because the constructor guarantees them. Each
      // nullable string matches only another null, or else an equal string.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && (this.friendInfo.equals(that.friendInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for every field multiplies by 1000003 and xors in that field's hash, with
    // int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    // The long is folded into an int by xoring its upper 32 bits into the lower ones. For uid
    // 0x100000002 this gives 1 ^ 0x100000002 = 0x100000003, which casts to 3, so h goes from
    // 1000003 to 1000003 ^ 3 = 1000000.
    h ^= (int) (uid >>> 32 ^ uid);
    h *= 1000003;
    h ^= yolo_id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // A null string contributes 0, which keeps hashCode consistent with equals treating two nulls
    // as equal.
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : signature.hashCode();
    h *= 1000003;
    h ^= friendInfo.hashCode();
    return h;
  }

}
