/*
 * Moves PlayerActivity's four string fields in and out of a Bundle, using each field's name as its
 * key. IntentBuilder puts all four values into an Intent's extras without checking them. bind
 * copies them back and throws if any key is absent, and pack writes them out and throws if any
 * field is null. The checks differ: a null value put in by IntentBuilder still leaves its key
 * present, so bind accepts it and assigns null, while pack would reject that same null.
 */
package com.vallevo.livestreaming.ui.exoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PlayerActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(String playbackUrl, String shareTargetUrl, String shareTitle, String shareThumUrl) {
    return new IntentBuilder(playbackUrl, shareTargetUrl, shareTitle, shareThumUrl);
  }

  /**
   * An intent with no extras leaves the fields untouched instead of failing the key checks.
   */
  public static void bind(PlayerActivity target, Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(PlayerActivity target, Bundle state) {
    // Only presence is checked here; a key stored with a null value passes and assigns null to the
    // field.
    if(!state.containsKey("mPlaybackUrl")) {
      throw new IllegalStateException("mPlaybackUrl is required, but not found in the bundle.");
    }
    target.mPlaybackUrl = (java.lang.String) state.getString("mPlaybackUrl");
    if(!state.containsKey("mShareTargetUrl")) {
      throw new IllegalStateException("mShareTargetUrl is required, but not found in the bundle.");
    }
    target.mShareTargetUrl = (java.lang.String) state.getString("mShareTargetUrl");
    if(!state.containsKey("mShareTitle")) {
      throw new IllegalStateException("mShareTitle is required, but not found in the bundle.");
    }
    target.mShareTitle = (java.lang.String) state.getString("mShareTitle");
    if(!state.containsKey("mShareThumUrl")) {
      throw new IllegalStateException("mShareThumUrl is required, but not found in the bundle.");
    }
    target.mShareThumUrl = (java.lang.String) state.getString("mShareThumUrl");
  }

  public static void pack(PlayerActivity source, Bundle state) {
    // The fields are checked in order, and each is written before the next is checked, so a
    // failure partway leaves the bundle partly filled.
    if (source.mPlaybackUrl == null) {
      throw new IllegalStateException("mPlaybackUrl must not be null.");
    }
    state.putString("mPlaybackUrl", source.mPlaybackUrl);
    if (source.mShareTargetUrl == null) {
      throw new IllegalStateException("mShareTargetUrl must not be null.");
    }
    state.putString("mShareTargetUrl", source.mShareTargetUrl);
    if (source.mShareTitle == null) {
      throw new IllegalStateException("mShareTitle must not be null.");
    }
    state.putString("mShareTitle", source.mShareTitle);
    if (source.mShareThumUrl == null) {
      throw new IllegalStateException("mShareThumUrl must not be null.");
    }
    state.putString("mShareThumUrl", source.mShareThumUrl);
  }

  public static final class IntentBuilder {
    final Bundle bundle;

    public IntentBuilder(String playbackUrl, String shareTargetUrl, String shareTitle, String shareThumUrl) {
      bundle = new Bundle();
      bundle.putString("mPlaybackUrl", playbackUrl);
      bundle.putString("mShareTargetUrl", shareTargetUrl);
      bundle.putString("mShareTitle", shareTitle);
      bundle.putString("mShareThumUrl", shareThumUrl);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, PlayerActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

     /**
      * Adds the same extras to a caller-supplied intent, whose target component is left unchanged.
      */
     public Intent fillIntent(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}
