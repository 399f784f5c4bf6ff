/*
 * Holds a person's profile fields plus an optional phone string, all set once by the constructor.
 * yolo_id and username are required, and the six other strings may be null. equals and hashCode
 * cover all ten fields and match any NewFriendRecord.Person through its accessors, so instances
 * behave consistently in hash-based sets and maps.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

abstract class $AutoValue_NewFriendRecord_Person extends NewFriendRecord.Person {

  private final long uid;
  private final String yolo_id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final String phone;

  $AutoValue_NewFriendRecord_Person(
      long uid,
      String yolo_id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable String phone) {
    this.uid = uid;
    // The two required strings are checked in declaration order, so when both are null the
    // exception names yolo_id.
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
    // phone is stored like the other optional strings, and toString prints it along with every
    // other field.
    this.phone = phone;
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

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String toString() {
    return "Person{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type test is against NewFriendRecord.Person rather than this class, so any
    // implementation can compare equal when its accessor values match.
    if (o instanceof NewFriendRecord.Person) {
      NewFriendRecord.Person that = (NewFriendRecord.Person) o;
      // uid is compared first and && stops at the first differing field. yolo_id and username call
      // equals without a null test because the constructor rejects null for both.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and xors in one field, wrapping on int overflow. For
    // example, uid 7 folds to (7 >>> 32) ^ 7 = 7, so the first step leaves h at 1000003 ^ 7 =
    // 1000004.
    int h = 1;
    h *= 1000003;
    h ^= (int) (uid >>> 32 ^ uid);
    h *= 1000003;
    h ^= this.yolo_id.hashCode();
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    // gender is mixed in as its raw int value.
    h ^= gender;
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : this.province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : this.avatar_url.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    // phone takes part too, so two persons that differ only by phone compare and hash as
    // different.
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    return h;
  }

}
