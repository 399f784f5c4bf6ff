/*
 * Immutable wrapper pairing a required ApiBcFeed with invite_uid and an optional invite_username,
 * compared and hashed by all three.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ApiBcTimelineFeed extends ApiBcTimelineFeed {

  private final ApiBcFeed bc;
  private final long invite_uid;
  private final String invite_username;

  $AutoValue_ApiBcTimelineFeed(
      ApiBcFeed bc,
      long invite_uid,
      @Nullable String invite_username) {
    // bc must be non-null so that equals and hashCode can call it directly. invite_username may be
    // null, and invite_uid has no range check.
    if (bc == null) {
      throw new NullPointerException("Null bc");
    }
    this.bc = bc;
    this.invite_uid = invite_uid;
    this.invite_username = invite_username;
  }

  @Override
  public ApiBcFeed bc() {
    return bc;
  }

  @Override
  public long invite_uid() {
    return invite_uid;
  }

  @Nullable
  @Override
  public String invite_username() {
    return invite_username;
  }

  @Override
  public String toString() {
    return "ApiBcTimelineFeed{"
        + "bc=" + bc + ", "
        + "invite_uid=" + invite_uid + ", "
        + "invite_username=" + invite_username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiBcTimelineFeed) {
      ApiBcTimelineFeed that = (ApiBcTimelineFeed) o;
      // Equality of the nested feed is decided by bc.equals, so two timeline entries match only if
      // their feeds match as well as their invite fields.
      return (this.bc.equals(that.bc()))
           && (this.invite_uid == that.invite_uid())
           && ((this.invite_username == null) ? (that.invite_username() == null) : this.invite_username.equals(that.invite_username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= bc.hashCode();
    h *= 1000003;
    h ^= (invite_uid >>> 32) ^ invite_uid;
    h *= 1000003;
    // A null invite_username hashes as 0, matching equals, which treats two nulls as equal.
    h ^= (invite_username == null) ? 0 : invite_username.hashCode();
    return h;
  }

}
