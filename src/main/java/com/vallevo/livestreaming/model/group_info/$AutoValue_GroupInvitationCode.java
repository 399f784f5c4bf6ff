/*
 * Holds an invitation code together with a url, both required to be non-null, and equality and
 * hashing use only these two strings.
 */
package com.vallevo.livestreaming.model.group_info;

// $AutoValue_GroupInvitationCode.java : AutoValue 生成的类
abstract class $AutoValue_GroupInvitationCode extends GroupInvitationCode {
  private final String code;
  private final String url;
  /**
   * code is checked before url, so if both are null the exception reads "Null code".
   */
  $AutoValue_GroupInvitationCode(String code, String url) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "GroupInvitationCode{"
         + "code=" + code + ", "
         + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupInvitationCode) {
      GroupInvitationCode that = (GroupInvitationCode) o;
      return (this.code.equals(that.code()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The two strings are mixed in a fixed order, so swapping the code and url values generally
    // yields a different hash.
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

}
