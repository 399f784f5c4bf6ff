/*
 * Packs the six invitation values into one Bundle under fixed string keys and attaches it to an
 * InvitedDialogFragment, then reads the same keys back into the fragment's fields. Callers use
 * newInstance, or the constructor followed by build or setArgumentsOn. The fragment later calls
 * injectArguments, which needs the arguments to be set already and throws if they are not.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class InvitedDialogFragmentBuilder {
  /**
   * Filled once in the constructor; build and setArgumentsOn both pass this same object to
   * setArguments.
   */
  private final Bundle args;
  
  public InvitedDialogFragmentBuilder(long bcid, long fromUid, @NonNull String fromUserAvatar, @NonNull String fromUsername, long remainTimeMillis, long roomId) {
    args = new Bundle();
    args.putLong("bcid", bcid);
    args.putLong("fromUid", fromUid);
    args.putString("fromUserAvatar", fromUserAvatar);
    args.putString("fromUsername", fromUsername);
    args.putLong("remainTimeMillis", remainTimeMillis);
    args.putLong("roomId", roomId);
  }
  
  @NonNull
  public static InvitedDialogFragment newInstance(long bcid, long fromUid, @NonNull String fromUserAvatar, @NonNull String fromUsername, long remainTimeMillis, long roomId) {
    return new InvitedDialogFragmentBuilder(bcid, fromUid, fromUserAvatar, fromUsername, remainTimeMillis, roomId).build();
  }
  
  /**
   * Checks each key before reading it, so a missing key fails with an IllegalStateException that
   * names it, instead of getLong's silent default of 0. Keys do not map to fields of the same
   * name: bcid goes to toUid, roomId to bcid, remainTimeMillis to countdownSeconds, and
   * fromUserAvatar to fromAvatarUrl.
   */
  public static final void injectArguments(@NonNull InvitedDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("fromUid")) {
      throw new IllegalStateException("required argument fromUid is not set");
    }
    fragment.fromUid = args.getLong("fromUid");
    if (!args.containsKey("bcid")) {
      throw new IllegalStateException("required argument bcid is not set");
    }
    fragment.toUid = args.getLong("bcid");
    if (!args.containsKey("roomId")) {
      throw new IllegalStateException("required argument roomId is not set");
    }
    fragment.bcid = args.getLong("roomId");
    if (!args.containsKey("fromUserAvatar")) {
      throw new IllegalStateException("required argument fromUserAvatar is not set");
    }
    fragment.fromAvatarUrl = args.getString("fromUserAvatar");
    if (!args.containsKey("fromUsername")) {
      throw new IllegalStateException("required argument fromUsername is not set");
    }
    fragment.fromUsername = args.getString("fromUsername");
    if (!args.containsKey("remainTimeMillis")) {
      throw new IllegalStateException("required argument remainTimeMillis is not set");
    }
    fragment.countdownSeconds = args.getLong("remainTimeMillis");
  }
  
  @NonNull
  public InvitedDialogFragment build() {
    InvitedDialogFragment fragment = new InvitedDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  @NonNull
  public <F extends InvitedDialogFragment> F setArgumentsOn(@NonNull F fragment) {
    fragment.setArguments(args);
    return fragment;
  }
}
