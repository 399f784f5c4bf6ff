/*
 * Moves the group and its QR code Uri between GroupPosterActivity fields and a Bundle under the
 * keys mGroup and mGroupQrCode: IntentBuilder writes them into an Intent, bind reads them back,
 * and pack saves them.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

public final class GroupPosterActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(Group mGroup, Uri mGroupQrCode) {
    return new IntentBuilder(mGroup, mGroupQrCode);
  }

  public static void bind(GroupPosterActivity target, Intent source) {
    // An intent with no extras leaves both fields as they were.
    if (source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  public static void bind(GroupPosterActivity target, Bundle state) {
    // Only key presence is checked; a key stored with a null value passes and assigns null.
    if (!state.containsKey("mGroup")) {
      throw new IllegalStateException("mGroup is required, but not found in the bundle.");
    }
    target.mGroup = (Group) state.getParcelable("mGroup");
    if (!state.containsKey("mGroupQrCode")) {
      throw new IllegalStateException("mGroupQrCode is required, but not found in the bundle.");
    }
    target.mGroupQrCode = (Uri) state.getParcelable("mGroupQrCode");
  }

  public static void pack(GroupPosterActivity source, Bundle state) {
    // A null group throws before anything is written; a null QR code throws after mGroup is
    // already in state.
    if (source.mGroup == null) {
      throw new IllegalStateException("mGroup must not be null.");
    }
    state.putParcelable("mGroup", source.mGroup);
    if (source.mGroupQrCode == null) {
      throw new IllegalStateException("mGroupQrCode must not be null.");
    }
    state.putParcelable("mGroupQrCode", source.mGroupQrCode);
  }

  public static final class IntentBuilder {
    final Bundle bundler = new Bundle();

    public IntentBuilder(Group mGroup, Uri mGroupQrCode) {
      // There is no null check here, so bind accepts a null argument stored by this builder, but
      // pack rejects it.
      bundler.putParcelable("mGroup", mGroup);
      bundler.putParcelable("mGroupQrCode", mGroupQrCode);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, GroupPosterActivity.class);
      intent.putExtras(bundler);
      return intent;
    }

    public Intent fillIntent(Intent intent) {
      intent.putExtras(bundler);
      return intent;
    }
  }
}
