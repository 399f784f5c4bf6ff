/*
 * Timeline entry wrapping a watcher feed with the inviting user's uid and name, converted from
 * ApiBcTimelineFeed.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BcTimelineFeed {

  public abstract BcWatcherFeed bc();

  public abstract long invite_uid();

  @Nullable public abstract String invite_username();

  public static BcTimelineFeed from(ApiBcTimelineFeed apiBcTimelineFeed) {
    return new AutoValue_BcTimelineFeed(BcWatcherFeed.from(apiBcTimelineFeed.bc()),
        apiBcTimelineFeed.invite_uid(),
        apiBcTimelineFeed.invite_username());
  }

  /** 空
   * BcTimelineFeed
   *
   * @return FakeFeed
   */
  public static BcTimelineFeed newFakeFeed() {

    // An anonymous subclass, not the AutoValue class, so equals and hashCode fall back to
    // identity; bc() returns null despite lacking @Nullable, so callers must check it.
    return new BcTimelineFeed() {
      @Override public BcWatcherFeed bc() {
        return null;
      }

      @Override public long invite_uid() {
        return 0;
      }

      @Nullable @Override public String invite_username() {
        return "";
      }
    };
  }
}
