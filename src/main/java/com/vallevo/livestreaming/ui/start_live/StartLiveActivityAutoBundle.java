/*
 * Moves the activity's two ids between Bundles, Intents and StartLiveActivity fields under the
 * keys mGroupId and mPeerUid. bind reads them back and requires both, pack writes them out, and
 * the Builder prepares a launch Intent or adds the ids to an existing one.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class StartLiveActivityAutoBundle {

  public static void bind(final StartLiveActivity target, final Intent intent) {
    // An intent with no extras is ignored, leaving the fields untouched instead of throwing.
    if (intent.getExtras() != null) {
      StartLiveActivityAutoBundle.bind(target, intent.getExtras());
    }
  }

  public static void bind(final StartLiveActivity target, final Bundle bundle) {
    // Keys are checked in order, so a bundle lacking only mPeerUid has already written mGroupId
    // when the exception is thrown.
    if (!bundle.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    target.mGroupId = bundle.getLong("mGroupId");
    if (!bundle.containsKey("mPeerUid")) {
      throw new IllegalStateException("mPeerUid is required, but not found in the bundle.");
    }
    target.mPeerUid = bundle.getLong("mPeerUid");
  }

  public static void pack(final StartLiveActivity source, final Bundle bundle) {
    bundle.putLong("mGroupId", source.mGroupId);
    bundle.putLong("mPeerUid", source.mPeerUid);
  }

  public static StartLiveActivityAutoBundle.Builder createIntentBuilder(long groupId, long peerUid) {
    return new StartLiveActivityAutoBundle.Builder(groupId, peerUid);
  }

  public static final class Builder {
    final Bundle bundle = new Bundle();

    public Builder(long groupId, long peerUid) {
      this.bundle.putLong("mGroupId", groupId);
      this.bundle.putLong("mPeerUid", peerUid);
    }

    public Intent build(Context context) {
      final Intent intent = new Intent(context, com.vallevo.livestreaming.ui.start_live.StartLiveActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    /**
     * putExtras merges into the intent's existing extras, replacing values stored under the same
     * two keys.
     */
    public Intent applyTo(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}
