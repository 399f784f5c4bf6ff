/*
 * Immutable profile snapshot of a game winner: uid, yolo_id, username, a gender code, country,
 * province, city, avatar URL and signature. Every String field must be non-null at construction.
 * Because of that, equals compares all nine fields directly and hashCode folds them in declaration
 * order without null guards.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $$AutoValue_BcGameWinner extends BcGameWinner {

  private final long uid;
  private final String yolo_id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;

  /**
   * The null checks run in parameter order, so only the first null string is reported. For
   * example, a null country and a null city throw "Null country".
   */
  $$AutoValue_BcGameWinner(
      long uid,
      String yolo_id,
      String username,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature) {
    this.uid = uid;
    if (yolo_id == null) {
      throw new NullPointerException("Null yolo_id");
    }
    this.yolo_id = yolo_id;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    // gender is stored as the raw int; no range is checked here.
    this.gender = gender;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
    this.signature = signature;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String yolo_id() {
    return yolo_id;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public String signature() {
    return signature;
  }

  /**
   * Lists all nine fields in declaration order with their raw values. Strings print without
   * quotes.
   */
  @Override
  public String toString() {
    return "BcGameWinner{"
        + "uid=" + uid + ", "
        + "yolo_id=" + yolo_id + ", "
        + "username=" + username + ", "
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
    if (o instanceof BcGameWinner) {
      BcGameWinner that = (BcGameWinner) o;
      // Compares through the other object's accessors, so any BcGameWinner with the same nine
      // values is equal whatever its concrete class. Strings are compared by content, not
      // identity.
      return (this.uid == that.uid())
           && (this.yolo_id.equals(that.yolo_id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && (this.country.equals(that.country()))
           && (this.province.equals(that.province()))
           && (this.city.equals(that.city()))
           && (this.avatar_url.equals(that.avatar_url()))
           && (this.signature.equals(that.signature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the high and low halves of uid together before narrowing to int, so uids that differ
    // only in their upper 32 bits still change the hash.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= yolo_id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    // gender is mixed in as its raw int, like reward_amount in the statistic type, so each
    // distinct code changes the hash.
    h ^= gender;
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= province.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= avatar_url.hashCode();
    h *= 1000003;
    h ^= signature.hashCode();
    return h;
  }

}
