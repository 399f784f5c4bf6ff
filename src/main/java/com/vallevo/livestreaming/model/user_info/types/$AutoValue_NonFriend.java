/*
 * Describes a user who is not a friend. It has the same nine profile fields as Friend plus two
 * optional FriendRequest references. The constructor requires yolo_id and username and accepts
 * null for every other reference. equals, hashCode and toString all cover the eleven fields in the
 * same order.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

abstract class $AutoValue_NonFriend extends NonFriend {

  private final long uid;
  private final String yolo_id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final FriendRequest from_me_friendship_request;
  /**
   * Either request may be null, and both may be set at once. The constructor does not relate their
   * contents to uid.
   */
  private final FriendRequest to_me_friendship_request;

  $AutoValue_NonFriend(
      long uid,
      String yolo_id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable FriendRequest from_me_friendship_request,
      @Nullable FriendRequest to_me_friendship_request) {
    // uid is a primitive and has no null check, so 0 is accepted like any other value.
    this.uid = uid;
    if (yolo_id == null) {
      throw new NullPointerException("Null yolo_id");
    }
    this.yolo_id = yolo_id;
    // A null username throws after yolo_id has passed its check. The constructor aborts, so no
    // partly filled instance is returned.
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
    // Both requests are stored by reference, and equality below relies on FriendRequest.equals for
    // them.
    this.from_me_friendship_request = from_me_friendship_request;
    this.to_me_friendship_request = to_me_friendship_request;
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
  public FriendRequest from_me_friendship_request() {
    return from_me_friendship_request;
  }

  @Nullable
  @Override
  public FriendRequest to_me_friendship_request() {
    return to_me_friendship_request;
  }

  @Override
  public String toString() {
    return "NonFriend{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "from_me_friendship_request=" + from_me_friendship_request + ", "
        + "to_me_friendship_request=" + to_me_friendship_request
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NonFriend) {
      NonFriend that = (NonFriend) o;
      // Every nullable field follows the same rule: null equals only null, otherwise equals
      // decides. So an instance whose from_me_friendship_request is null never equals one where it
      // is set, even when all other fields match.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.from_me_friendship_request == null) ? (that.from_me_friendship_request() == null) : this.from_me_friendship_request.equals(that.from_me_friendship_request()))
           && ((this.to_me_friendship_request == null) ? (that.to_me_friendship_request() == null) : this.to_me_friendship_request.equals(that.to_me_friendship_request()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the eleven fields with the multiply-by-1000003-then-xor step. Equal instances get
    // equal hashes because both this method and equals read the same fields.
    int h = 1;
    h *= 1000003;
    // The fold can map different uids to the same bits. uid -1 has all 64 bits set, so (uid >>>
    // 32) ^ uid = 0xFFFFFFFF00000000, which casts to 0, the same as uid 0.
    h ^= (int) (uid >>> 32 ^ uid);
    h *= 1000003;
    h ^= this.yolo_id.hashCode();
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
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
    // A null request contributes 0, matching the null-equals-null rule in equals.
    h ^= (from_me_friendship_request == null) ? 0 : this.from_me_friendship_request.hashCode();
    h *= 1000003;
    h ^= (to_me_friendship_request == null) ? 0 : this.to_me_friendship_request.hashCode();
    return h;
  }

}
