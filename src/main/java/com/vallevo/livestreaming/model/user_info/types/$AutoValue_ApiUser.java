/*
 * Stores a user record as one immutable value: profile strings, friendship and follow flags,
 * starred and friend_remark, account strings, and two optional FriendRequest values. Only yolo_id
 * and username are required non-null, and the constructor enforces this. equals, hashCode and
 * toString cover all twenty-four properties in declaration order. The two FriendRequest values are
 * compared, hashed and printed through FriendRequest's own methods, so ApiUser equality also
 * depends on theirs.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Abstract, so instances come only from subclasses. The accessors here return the values stored by
 * the constructor.
 */
abstract class $AutoValue_ApiUser extends ApiUser {

  private final long uid;
  private final String yolo_id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final boolean is_friend;
  private final boolean has_followed;
  private final int starred;
  private final String friend_remark;
  private final String phone;
  private final String formatted_phone;
  private final String im_password;
  private final String token;
  private final String mac_key;
  private final String wxpay_account;
  private final String weixin_id;
  private final boolean is_new;
  private final boolean has_modified_yolo_id;
  /**
   * Both request fields are optional. In equals two nulls count as equal, and in hashCode a null
   * contributes 0.
   */
  private final FriendRequest from_me_friendship_request;
  private final FriendRequest to_me_friendship_request;

  /**
   * Takes twenty-four positional arguments, with long runs of String and boolean parameters.
   * Swapping two of the same type, such as is_friend and has_followed or any two nullable strings,
   * still compiles but stores the values under the wrong names. Every caller must follow this
   * exact order.
   */
  $AutoValue_ApiUser(
      long uid,
      String yolo_id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      boolean is_friend,
      boolean has_followed,
      int starred,
      @Nullable String friend_remark,
      @Nullable String phone,
      @Nullable String formatted_phone,
      @Nullable String im_password,
      @Nullable String token,
      @Nullable String mac_key,
      @Nullable String wxpay_account,
      @Nullable String weixin_id,
      boolean is_new,
      boolean has_modified_yolo_id,
      @Nullable FriendRequest from_me_friendship_request,
      @Nullable FriendRequest to_me_friendship_request) {
    this.uid = uid;
    // Only yolo_id and username are checked. This backs their @NonNull accessors and lets equals
    // and hashCode dereference them directly. The check runs before any later field is assigned.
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
    this.is_friend = is_friend;
    this.has_followed = has_followed;
    // starred is an int, not a boolean, so equals and hashCode compare and mix its exact value
    // rather than a true/false flag.
    this.starred = starred;
    this.friend_remark = friend_remark;
    this.phone = phone;
    this.formatted_phone = formatted_phone;
    this.im_password = im_password;
    this.token = token;
    this.mac_key = mac_key;
    this.wxpay_account = wxpay_account;
    this.weixin_id = weixin_id;
    this.is_new = is_new;
    this.has_modified_yolo_id = has_modified_yolo_id;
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

  @Override
  public boolean is_friend() {
    return is_friend;
  }

  @Override
  public boolean has_followed() {
    return has_followed;
  }

  @Override
  public int starred() {
    return starred;
  }

  @Nullable
  @Override
  public String friend_remark() {
    return friend_remark;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String formatted_phone() {
    return formatted_phone;
  }

  @Nullable
  @Override
  public String im_password() {
    return im_password;
  }

  @Nullable
  @Override
  public String token() {
    return token;
  }

  @Nullable
  @Override
  public String mac_key() {
    return mac_key;
  }

  @Nullable
  @Override
  public String wxpay_account() {
    return wxpay_account;
  }

  @Nullable
  @Override
  public String weixin_id() {
    return weixin_id;
  }

  @Override
  public boolean is_new() {
    return is_new;
  }

  @Override
  public boolean has_modified_yolo_id() {
    return has_modified_yolo_id;
  }

  /**
   * Returns the reference passed to the constructor, which may be null, so callers must check
   * before use.
   */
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

  /**
   * Prints every property. A null FriendRequest appears as "null"; otherwise the output nests that
   * object's own toString, which for the shown FriendRequest implementation is a
   * FriendRequest{...} block.
   */
  @Override
  public String toString() {
    return "ApiUser{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "is_friend=" + is_friend + ", "
        + "has_followed=" + has_followed + ", "
        + "starred=" + starred + ", "
        + "friend_remark=" + friend_remark + ", "
        + "phone=" + phone + ", "
        + "formatted_phone=" + formatted_phone + ", "
        + "im_password=" + im_password + ", "
        + "token=" + token + ", "
        + "mac_key=" + mac_key + ", "
        + "wxpay_account=" + wxpay_account + ", "
        + "weixin_id=" + weixin_id + ", "
        + "is_new=" + is_new + ", "
        + "has_modified_yolo_id=" + has_modified_yolo_id + ", "
        + "from_me_friendship_request=" + from_me_friendship_request + ", "
        + "to_me_friendship_request=" + to_me_friendship_request
        + "}";
  }

  /**
   * Returns true at once for the same reference. A null or non-ApiUser argument fails the
   * instanceof test and returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiUser) {
      ApiUser that = (ApiUser) o;
      // Compares through the other object's accessors, so any ApiUser implementation can match.
      // uid comes first, and && short-circuits, so most mismatches end before any string
      // comparison. yolo_id and username use equals without a null check, relying on the
      // constructor. Every nullable reference, including the two FriendRequest values, treats two
      // nulls as equal and null versus non-null as unequal.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && (this.country == null ? that.country() == null : this.country.equals(that.country()))
           && (this.province == null ? that.province() == null : this.province.equals(that.province()))
           && (this.city == null ? that.city() == null : this.city.equals(that.city()))
           && (this.avatar_url == null ? that.avatar_url() == null : this.avatar_url.equals(that.avatar_url()))
           && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
           && (this.is_friend == that.is_friend())
           && (this.has_followed == that.has_followed())
           && (this.starred == that.starred())
           && (this.friend_remark == null ? that.friend_remark() == null : this.friend_remark.equals(that.friend_remark()))
           && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()))
           && (this.formatted_phone == null ? that.formatted_phone() == null : this.formatted_phone.equals(that.formatted_phone()))
           && (this.im_password == null ? that.im_password() == null : this.im_password.equals(that.im_password()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()))
           && (this.mac_key == null ? that.mac_key() == null : this.mac_key.equals(that.mac_key()))
           && (this.wxpay_account == null ? that.wxpay_account() == null : this.wxpay_account.equals(that.wxpay_account()))
           && (this.weixin_id == null ? that.weixin_id() == null : this.weixin_id.equals(that.weixin_id()))
           && (this.is_new == that.is_new())
           && (this.has_modified_yolo_id == that.has_modified_yolo_id())
           && (this.from_me_friendship_request == null ? that.from_me_friendship_request() == null : this.from_me_friendship_request.equals(that.from_me_friendship_request()))
           && (this.to_me_friendship_request == null ? that.to_me_friendship_request() == null : this.to_me_friendship_request.equals(that.to_me_friendship_request()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each property in equals order multiplies by 1000003 and XORs in its
   * hash. Equal objects therefore hash alike, and adding a property to equals without adding it
   * here would still be consistent but weaker. int overflow wraps around silently.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit uid to 32 bits by XORing its high half into its low half. For example, uid
    // 0x100000002 yields 3 after the cast.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= yolo_id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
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
    // Each boolean contributes 1231 for true and 1237 for false, the values Boolean.hashCode uses,
    // so is_friend and has_followed still change the hash even when the other hashed properties
    // are the same.
    h ^= is_friend ? 1231 : 1237;
    h *= 1000003;
    h ^= has_followed ? 1231 : 1237;
    h *= 1000003;
    // starred is mixed in as its raw int value, like gender above.
    h ^= starred;
    h *= 1000003;
    h ^= (friend_remark == null) ? 0 : friend_remark.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    h *= 1000003;
    h ^= (formatted_phone == null) ? 0 : formatted_phone.hashCode();
    h *= 1000003;
    h ^= (im_password == null) ? 0 : im_password.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    h *= 1000003;
    h ^= (mac_key == null) ? 0 : mac_key.hashCode();
    h *= 1000003;
    h ^= (wxpay_account == null) ? 0 : wxpay_account.hashCode();
    h *= 1000003;
    h ^= (weixin_id == null) ? 0 : weixin_id.hashCode();
    h *= 1000003;
    h ^= is_new ? 1231 : 1237;
    h *= 1000003;
    h ^= has_modified_yolo_id ? 1231 : 1237;
    h *= 1000003;
    // Delegates to FriendRequest.hashCode, which, for the shown implementation, mixes all six
    // request properties. A null request contributes 0, consistent with equals.
    h ^= (from_me_friendship_request == null) ? 0 : from_me_friendship_request.hashCode();
    h *= 1000003;
    h ^= (to_me_friendship_request == null) ? 0 : to_me_friendship_request.hashCode();
    return h;
  }

}
