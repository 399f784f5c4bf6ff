/*
 * Moves RequestSwitchDialogFragment's four AutoBundle fields into and out of a Bundle, using keys
 * equal to the field names. The builder stores the arguments when it is created, bind copies them
 * back into a fragment, and pack writes a fragment's current values out. bind and pack throw
 * IllegalStateException on a missing key or a null string.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.os.Bundle;

public final class RequestSwitchDialogFragmentAutoBundle {
  public static RequestSwitchDialogFragmentBuilder createFragmentBuilder(String toUserAvatar, String toUsername, long toUid, long bcid) {
    return new RequestSwitchDialogFragmentBuilder(toUserAvatar, toUsername, toUid, bcid);
  }

  public static void bind(RequestSwitchDialogFragment target) {
    // Reads the fragment's own arguments, so setArguments must have been called; with none, the
    // first containsKey in bind throws NullPointerException.
    bind(target, target.getArguments());
  }

  public static void bind(RequestSwitchDialogFragment target, Bundle bundle) {
    // Keys are checked in the order avatar, username, uid, bcid, so the exception names the first
    // one missing. A key stored with a null string passes the check and sets the field to null.
    if (!bundle.containsKey("mToUserAvatar")) {
      throw new IllegalStateException("mToUserAvatar is required, but not found in the bundle.");
    }
    target.mToUserAvatar = bundle.getString("mToUserAvatar");
    if (!bundle.containsKey("mToUsername")) {
      throw new IllegalStateException("mToUsername is required, but not found in the bundle.");
    }
    target.mToUsername = bundle.getString("mToUsername");
    if (!bundle.containsKey("mToUid")) {
      throw new IllegalStateException("mToUid is required, but not found in the bundle.");
    }
    target.mToUid = bundle.getLong("mToUid");
    if (!bundle.containsKey("mBcid")) {
      throw new IllegalStateException("mBcid is required, but not found in the bundle.");
    }
    target.mBcid = bundle.getLong("mBcid");
  }

  public static void pack(RequestSwitchDialogFragment source, Bundle bundle) {
    if (source.mToUserAvatar == null) {
      throw new IllegalStateException("mToUserAvatar must not be null.");
    }
    bundle.putString("mToUserAvatar", source.mToUserAvatar);
    if (source.mToUsername == null) {
      throw new IllegalStateException("mToUsername must not be null.");
    }
    bundle.putString("mToUsername", source.mToUsername);
    // The long fields are always written, including 0.
    bundle.putLong("mToUid", source.mToUid);
    bundle.putLong("mBcid", source.mBcid);
  }

  public static final class RequestSwitchDialogFragmentBuilder {
    final Bundle args = new Bundle();

    public RequestSwitchDialogFragmentBuilder(String toUserAvatar, String toUsername, long toUid, long bcid) {
      // Strings are stored here without the null check that pack performs.
      args.putString("mToUserAvatar", toUserAvatar);
      args.putString("mToUsername", toUsername);
      args.putLong("mToUid", toUid);
      args.putLong("mBcid", bcid);
    }

    /**
     * Both build methods hand over this builder's single args Bundle, so all fragments built from
     * one builder share that same object.
     */
    public RequestSwitchDialogFragment build() {
      RequestSwitchDialogFragment fragment = new RequestSwitchDialogFragment();
      fragment.setArguments(args);
      return fragment;
    }

    public RequestSwitchDialogFragment build(RequestSwitchDialogFragment fragment) {
      fragment.setArguments(args);
      return fragment;
    }
  }
}
