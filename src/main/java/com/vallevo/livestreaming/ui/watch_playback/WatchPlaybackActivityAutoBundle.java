/*
 * Builds the launch Intent for WatchPlaybackActivity and restores its BcRecord. The builder stores
 * the record as a Parcelable under mPlaybackInfo, bind reads it back into the activity's field,
 * and pack writes the field into a state bundle. The Intent form of bind does nothing when the
 * intent has no extras; the Bundle form throws IllegalStateException when the key is absent.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

public final class WatchPlaybackActivityAutoBundle {
  public static WatchPlaybackActivityBuilder createIntentBuilder(BcRecord playbackInfo) {
    return new WatchPlaybackActivityBuilder(playbackInfo);
  }

  public static void bind(WatchPlaybackActivity target, Intent source) {
    if (source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  public static void bind(WatchPlaybackActivity target, Bundle state) {
    // Only the key's presence is checked, so a stored null binds null without error.
    if (!state.containsKey("mPlaybackInfo")) {
      throw new IllegalStateException("mPlaybackInfo is required, but not found in the bundle.");
    }
    // The cast assumes the Parcelable under this key is a BcRecord; any other type throws
    // ClassCastException.
    target.mPlaybackInfo = (com.vallevo.livestreaming.model.bc_info.types.BcRecord) state.getParcelable("mPlaybackInfo");
  }

  public static void pack(WatchPlaybackActivity source, Bundle state) {
    // Fails before writing, so a state bundle never receives a null record from this method.
    if (source.mPlaybackInfo == null) {
      throw new IllegalStateException("mPlaybackInfo must not be null.");
    }
    state.putParcelable("mPlaybackInfo", source.mPlaybackInfo);
  }

  public static final class WatchPlaybackActivityBuilder {
    final Bundle bundle = new Bundle();

    public WatchPlaybackActivityBuilder(BcRecord playbackInfo) {
      bundle.putParcelable("mPlaybackInfo", playbackInfo);
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, WatchPlaybackActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    /**
     * Adds the record to an existing intent while keeping that intent's other extras.
     */
    public Intent buildInto(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}
