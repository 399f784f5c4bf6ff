/*
 * Immutable value base for WxUserInfo that holds one non-null headimgurl. Equality, hashing and
 * toString all derive from that single string, and any WxUserInfo with an equal headimgurl
 * compares equal, not only this class.
 */
package com.vallevo.livestreaming.model.auth;

abstract class $AutoValue_WxUserInfo extends WxUserInfo {

  private final String headimgurl;

  $AutoValue_WxUserInfo(
      String headimgurl) {
    // Rejects null up front so that equals and hashCode can dereference the field without checks.
    if (headimgurl == null) {
      throw new NullPointerException("Null headimgurl");
    }
    this.headimgurl = headimgurl;
  }

  @Override
  public String headimgurl() {
    return headimgurl;
  }

  @Override
  public String toString() {
    return "WxUserInfo{"
        + "headimgurl=" + headimgurl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxUserInfo) {
      WxUserInfo that = (WxUserInfo) o;
      return (this.headimgurl.equals(that.headimgurl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.headimgurl.hashCode();
    return h;
  }

}
