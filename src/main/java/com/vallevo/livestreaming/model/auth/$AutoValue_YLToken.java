/*
 * Immutable YLToken base that wraps one non-null token string. It has value equality against any
 * YLToken and a hash derived from the token.
 */
package com.vallevo.livestreaming.model.auth;

abstract class $AutoValue_YLToken extends YLToken {

  private final String token;

  $AutoValue_YLToken(
      String token) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "YLToken{"
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YLToken) {
      YLToken that = (YLToken) o;
      return (this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1000003 and XORs in the token's hash; for token "a" (hash 97) this gives 999970.
    int h = 1000003;
    h ^= this.token.hashCode();
    return h;
  }

}
