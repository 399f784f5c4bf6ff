/*
 * Immutable holder of eleven nullable profile values, with a mutable Builder that fills them. A
 * Builder starts empty or as a copy of an existing UpdateSelfParam. Each of its setters overwrites
 * one value and returns the Builder for chaining, and build() passes the current values in
 * constructor order to AutoValue_UpdateSelfParam. equals, hashCode and toString all walk the same
 * eleven fields in declaration order.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

/**
 * Eleven optional profile fields; a null field is left out of the request.
 */
abstract class $AutoValue_UpdateSelfParam extends UpdateSelfParam {
  /**
   * Each field is final and assigned only in the constructor, and any of them may be null. gender
   * is an Integer rather than an int, so it too can be absent.
   */
  private final String yolo_id;
  private final String username;
  private final String phone;
  private final String password;
  private final String code;
  private final Integer gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;

  $AutoValue_UpdateSelfParam(
      @Nullable String yolo_id,
      @Nullable String username,
      @Nullable String phone,
      @Nullable String password,
      @Nullable String code,
      @Nullable Integer gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature) {
    this.yolo_id = yolo_id;
    this.username = username;
    this.phone = phone;
    this.password = password;
    this.code = code;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
  }

  @Nullable
  @Override
  public String yolo_id() {
    return yolo_id;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Nullable
  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public Integer gender() {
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
  public String toString() {
    // Lists all eleven fields in declaration order; a null field prints as null.
    return "UpdateSelfParam{"
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
        + "phone=" + phone + ", "
        + "password=" + password + ", "
        + "code=" + code + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UpdateSelfParam qualifies and is read through its accessors, so equality depends only on
    // the eleven values, not on the concrete class.
    if (o instanceof UpdateSelfParam) {
      UpdateSelfParam that = (UpdateSelfParam) o;
      // A pair of fields matches when both are null or when equals holds; one null and one set
      // never match, so a param with gender null differs from one with gender 0.
      return ((this.yolo_id == null) ? (that.yolo_id() == null) : this.yolo_id.equals(that.yolo_id()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in its hash, with null adding 0.
    // Order matters, so swapping the values of country and city generally changes the hash even
    // though the same values are present.
    int h = 1;
    h *= 1000003;
    h ^= (yolo_id == null) ? 0 : this.yolo_id.hashCode();
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : this.gender.hashCode();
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
    return h;
  }

  /**
   * Holds its own mutable copies of the eleven values. No value is checked when it is set, and
   * build() checks nothing either, so even an all-null builder produces an object.
   */
  static final class Builder extends UpdateSelfParam.Builder {
    private String yolo_id;
    private String username;
    private String phone;
    private String password;
    private String code;
    private Integer gender;
    private String country;
    private String province;
    private String city;
    private String avatar_url;
    private String signature;
    /**
     * Every value starts null, so a field that is never set stays absent in the built object.
     */
    Builder() {
    }
    /**
     * Copies all eleven values from source, so calling build() right after this yields an object
     * equal to source. Later setter calls change only the builder, because the fields of source
     * are final.
     */
    Builder(UpdateSelfParam source) {
      this.yolo_id = source.yolo_id();
      this.username = source.username();
      this.phone = source.phone();
      this.password = source.password();
      this.code = source.code();
      this.gender = source.gender();
      this.country = source.country();
      this.province = source.province();
      this.city = source.city();
      this.avatar_url = source.avatar_url();
      this.signature = source.signature();
    }
    /**
     * Each setter replaces one stored value, accepts null to clear it, and returns this so calls
     * chain. For example, new Builder().username(a).city(b).build() sets two fields and leaves
     * nine null.
     */
    @Override
    public UpdateSelfParam.Builder yolo_id(@Nullable String yolo_id) {
      this.yolo_id = yolo_id;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder phone(@Nullable String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder code(@Nullable String code) {
      this.code = code;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder gender(@Nullable Integer gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder country(@Nullable String country) {
      this.country = country;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder province(@Nullable String province) {
      this.province = province;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder city(@Nullable String city) {
      this.city = city;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder avatar_url(@Nullable String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }
    @Override
    public UpdateSelfParam.Builder signature(@Nullable String signature) {
      this.signature = signature;
      return this;
    }
    /**
     * Creates a new object from the values held now. The builder can keep being changed and built
     * again, and earlier results keep their values because the stored Strings and Integers are
     * immutable.
     */
    @Override
    public UpdateSelfParam build() {
      // The arguments must stay in this order to match the constructor's parameters; the types
      // cannot catch a swap between two String fields.
      return new AutoValue_UpdateSelfParam(
          this.yolo_id,
          this.username,
          this.phone,
          this.password,
          this.code,
          this.gender,
          this.country,
          this.province,
          this.city,
          this.avatar_url,
          this.signature);
    }
  }

}
