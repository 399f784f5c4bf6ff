/*
 * Holds an immutable snapshot of one account's profile and credential values: the constructor sets
 * each field once, and the overriding accessors return them. The constructor throws
 * NullPointerException for a null yolo_id or username, while every other reference property may be
 * null. equals, hashCode and toString all walk the same eighteen properties in declaration order,
 * so two instances that compare equal also hash alike. equals reads the other object only through
 * its accessors, so it can match any Self implementation and not just this class.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract, so instances come only from subclasses such as $$AutoValue_Self, which adds withAvatar
 * and forwards every constructor argument here unchanged.
 */
abstract class $$$AutoValue_Self extends Self {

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
  private final String formatted_phone;
  private final String im_password;
  private final String token;
  private final String mac_key;
  private final String wxpay_account;
  private final String weixin_id;
  private final boolean is_new;
  private final boolean has_modified_yolo_id;

  /**
   * Arguments are positional, and many share the type String, so swapping two of them still
   * compiles but stores the values under the wrong names. withAvatar in $$AutoValue_Self relies on
   * avatar_url being the eighth slot.
   */
  $$$AutoValue_Self(
      long uid,
      String yolo_id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable String phone,
      @Nullable String formatted_phone,
      @Nullable String im_password,
      @Nullable String token,
      @Nullable String mac_key,
      @Nullable String wxpay_account,
      @Nullable String weixin_id,
      boolean is_new,
      boolean has_modified_yolo_id) {
    this.uid = uid;
    // Only yolo_id and username are checked. This backs their @NonNull accessors and lets equals
    // and hashCode call methods on them without null guards. A failure here throws before any
    // later field is assigned.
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
    this.phone = phone;
    this.formatted_phone = formatted_phone;
    this.im_password = im_password;
    this.token = token;
    this.mac_key = mac_key;
    this.wxpay_account = wxpay_account;
    this.weixin_id = weixin_id;
    this.is_new = is_new;
    this.has_modified_yolo_id = has_modified_yolo_id;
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
   * Every property is printed. A null reference appears as the text "null" through string
   * concatenation, so this never throws on the optional fields.
   */
  @Override
  public String toString() {
    return "Self{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "phone=" + phone + ", "
        + "formatted_phone=" + formatted_phone + ", "
        + "im_password=" + im_password + ", "
        + "token=" + token + ", "
        + "mac_key=" + mac_key + ", "
        + "wxpay_account=" + wxpay_account + ", "
        + "weixin_id=" + weixin_id + ", "
        + "is_new=" + is_new + ", "
        + "has_modified_yolo_id=" + has_modified_yolo_id
        + "}";
  }

  /**
   * Returns true at once for the same reference. Otherwise the result is true only when the
   * argument is a Self and all eighteen properties agree.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false without a separate
    // check.
    if (o instanceof Self) {
      Self that = (Self) o;
      // Primitives compare with ==, and yolo_id and username call equals directly because the
      // constructor guarantees they are non-null. Each nullable string treats two nulls as equal
      // and null versus non-null as unequal. Because && short-circuits, the cheap uid test ends
      // most mismatches first.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && (this.country == null ? that.country() == null : this.country.equals(that.country()))
           && (this.province == null ? that.province() == null : this.province.equals(that.province()))
           && (this.city == null ? that.city() == null : this.city.equals(that.city()))
           && (this.avatar_url == null ? that.avatar_url() == null : this.avatar_url.equals(that.avatar_url()))
           && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
           && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()))
           && (this.formatted_phone == null ? that.formatted_phone() == null : this.formatted_phone.equals(that.formatted_phone()))
           && (this.im_password == null ? that.im_password() == null : this.im_password.equals(that.im_password()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()))
           && (this.mac_key == null ? that.mac_key() == null : this.mac_key.equals(that.mac_key()))
           && (this.wxpay_account == null ? that.wxpay_account() == null : this.wxpay_account.equals(that.wxpay_account()))
           && (this.weixin_id == null ? that.weixin_id() == null : this.weixin_id.equals(that.weixin_id()))
           && (this.is_new == that.is_new())
           && (this.has_modified_yolo_id == that.has_modified_yolo_id());
    }
    return false;
  }

  /**
   * Starts at 1, then for each property in equals order multiplies by 1000003 and XORs in that
   * property's hash. Objects that are equal under equals therefore get the same code. int overflow
   * simply wraps around.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit uid into 32 bits by XORing its high half into its low half, as
    // Long.hashCode does. For example, uid 0x100000002 gives 0x100000003, which the cast turns
    // into 3.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= yolo_id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // A null optional string contributes 0, matching equals, where two nulls count as equal.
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
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= is_new ? 1231 : 1237;
    h *= 1000003;
    h ^= has_modified_yolo_id ? 1231 : 1237;
    return h;
  }

}
