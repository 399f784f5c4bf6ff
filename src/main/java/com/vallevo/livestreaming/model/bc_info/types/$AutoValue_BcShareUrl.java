/*
 * Holds one url string as a value whose text form, equality and hash depend only on that string.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_BcShareUrl extends BcShareUrl {

  private final String url;

  $AutoValue_BcShareUrl(
      final String url) {
    // Rejecting null here lets equals and hashCode call methods on url with no null checks.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "BcShareUrl{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcShareUrl) {
      BcShareUrl that = (BcShareUrl) o;
      return (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }
}
