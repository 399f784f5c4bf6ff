/*
 * Carries the fragment's two ids in its arguments Bundle under mGroupId and mPeerUid: the Builder
 * creates a fragment with those arguments or sets them on an existing one, bind copies them back
 * into the fields, and pack writes the fields into a Bundle.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.os.Bundle;

public final class StartLiveFragmentAutoBundle {

  public static void bind(final StartLiveFragment target) {
    // A fragment with no arguments passes null here, and the first containsKey call then throws
    // NullPointerException.
    bind(target, target.getArguments());
  }

  public static void bind(final StartLiveFragment target, final Bundle bundle) {
    // Both keys are required; mGroupId is written before mPeerUid is checked, so a bundle missing
    // only mPeerUid leaves mGroupId set when the exception is thrown.
    if (!bundle.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    target.mGroupId = bundle.getLong("mGroupId");
    if (!bundle.containsKey("mPeerUid")) {
      throw new IllegalStateException("mPeerUid is required, but not found in the bundle.");
    }
    target.mPeerUid = bundle.getLong("mPeerUid");
  }

  public static void pack(final StartLiveFragment source, final Bundle bundle) {
    bundle.putLong("mGroupId", source.mGroupId);
    bundle.putLong("mPeerUid", source.mPeerUid);
  }

  public static StartLiveFragmentAutoBundle.Builder createFragmentBuilder(long groupId, long peerUid) {
    return new StartLiveFragmentAutoBundle.Builder(groupId, peerUid);
  }

  public static final class Builder {
    final Bundle bundle = new Bundle();

    public Builder(long groupId, long peerUid) {
      this.bundle.putLong("mGroupId", groupId);
      this.bundle.putLong("mPeerUid", peerUid);
    }

    public StartLiveFragment build() {
      final StartLiveFragment fragment = new StartLiveFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public StartLiveFragment setArgumentsOn(StartLiveFragment fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
