/*
 * Immutable holder for one share URL; equals, hashCode and toString are all based on url.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_PlaybackShareUrl extends PlaybackShareUrl {
  private final String url;

  $AutoValue_PlaybackShareUrl(
      String url) {
    // Rejecting null here lets equals and hashCode call url's methods without checks.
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
    return "PlaybackShareUrl{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaybackShareUrl) {
      PlaybackShareUrl that = (PlaybackShareUrl) o;
      return (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For url "a" (hashCode 97) the result is 1000003 ^ 97.
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

}
