/*
 * Moves the activity's mUri field into and out of Bundles under the key "mUri". IntentBuilder puts
 * it into launch extras, bind reads it back into the activity, and pack writes it into a state
 * Bundle. bind throws when the key is absent, and pack throws when the field is null.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class ViewBigImageActivityAutoBundle {
  public static ViewBigImageActivityAutoBundle.IntentBuilder createIntentBuilder(Uri mUri) {
    return new IntentBuilder(mUri);
  }

  public static void bind(ViewBigImageActivity target, Intent intent) {
    // If the intent has no extras, binding is skipped without an error and mUri stays unset.
    if (intent.getExtras() != null) ViewBigImageActivityAutoBundle.bind(target, intent.getExtras());
  }

  public static void bind(ViewBigImageActivity target, Bundle state) {
    if (!state.containsKey("mUri")) {
      throw new IllegalStateException("mUri is required, but not found in the bundle.");
    }
    target.mUri = (android.net.Uri) state.getParcelable("mUri");
  }

  public static void pack(ViewBigImageActivity source, Bundle state) {
    if (source.mUri == null) {
      throw new IllegalStateException("mUri must not be null.");
    }
    state.putParcelable("mUri", source.mUri);
  }

  public static final class IntentBuilder {
    final Bundle mBundle = new Bundle();

    public IntentBuilder(Uri mUri) {
      // Stores the Uri exactly as given, null included. The key is still present, so bind accepts
      // the Bundle afterwards.
      this.mBundle.putParcelable("mUri", mUri);
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, ViewBigImageActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
    public Intent fillIntent(Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
