/*
 * Stores the eleven OpenPackDialogFragment arguments in a Bundle and later copies them back onto
 * the fragment's fields. The constructor or newInstance fills the Bundle, and build or into
 * attaches it. injectArguments later reads every key and fails on the first one that is absent.
 * The key strings in the constructor and in injectArguments must match exactly.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OpenPackDialogFragmentBuilder {
  private final Bundle args = new Bundle();

  public OpenPackDialogFragmentBuilder(@NonNull String avatarUrl, long bcid, int gotAmount, @NonNull String gotContent, boolean hasRemaining, boolean hasSnatched, long id, long playerUid, long roomId, int type, @NonNull String username) {
    args.putString("avatarUrl", avatarUrl);
    args.putLong("bcid", bcid);
    args.putInt("gotAmount", gotAmount);
    args.putString("gotContent", gotContent);
    args.putBoolean("hasRemaining", hasRemaining);
    args.putBoolean("hasSnatched", hasSnatched);
    args.putLong("id", id);
    args.putLong("playerUid", playerUid);
    args.putLong("roomId", roomId);
    args.putInt("type", type);
    args.putString("username", username);
  }

  /**
   * Shorthand for calling the constructor and then build.
   */
  @NonNull public static OpenPackDialogFragment newInstance(@NonNull String avatarUrl, long bcid, int gotAmount, @NonNull String gotContent, boolean hasRemaining, boolean hasSnatched, long id, long playerUid, long roomId, int type, @NonNull String username) {
    return new OpenPackDialogFragmentBuilder(avatarUrl, bcid, gotAmount, gotContent, hasRemaining, hasSnatched, id, playerUid, roomId, type, username).build();
  }

  /**
   * A missing bundle throws first. The keys are then checked in a fixed order, so when several are
   * missing the message names only the first, for example playerUid before type.
   */
  public static final void injectArguments(@NonNull OpenPackDialogFragment instance) {
    Bundle args = instance.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    }
    // containsKey only proves the key exists, so a string argument stored as null passes the check
    // and the field becomes null.
    if (args.containsKey("playerUid")) {
      instance.playerUid = (long) args.getLong("playerUid");
    } else {
      throw new IllegalStateException("required argument playerUid is not set");
    }
    if (args.containsKey("hasSnatched")) {
      instance.hasSnatched = (boolean) args.getBoolean("hasSnatched");
    } else {
      throw new IllegalStateException("required argument hasSnatched is not set");
    }
    if (args.containsKey("avatarUrl")) {
      instance.avatarUrl = (String) args.getString("avatarUrl");
    } else {
      throw new IllegalStateException("required argument avatarUrl is not set");
    }
    if (args.containsKey("gotAmount")) {
      instance.gotAmount = (int) args.getInt("gotAmount");
    } else {
      throw new IllegalStateException("required argument gotAmount is not set");
    }
    if (args.containsKey("username")) {
      instance.username = (String) args.getString("username");
    } else {
      throw new IllegalStateException("required argument username is not set");
    }
    if (args.containsKey("bcid")) {
      instance.bcid = (long) args.getLong("bcid");
    } else {
      throw new IllegalStateException("required argument bcid is not set");
    }
    if (args.containsKey("roomId")) {
      instance.roomId = (long) args.getLong("roomId");
    } else {
      throw new IllegalStateException("required argument roomId is not set");
    }
    if (args.containsKey("gotContent")) {
      instance.gotContent = (String) args.getString("gotContent");
    } else {
      throw new IllegalStateException("required argument gotContent is not set");
    }
    if (args.containsKey("hasRemaining")) {
      instance.hasRemaining = (boolean) args.getBoolean("hasRemaining");
    } else {
      throw new IllegalStateException("required argument hasRemaining is not set");
    }
    if (args.containsKey("id")) {
      instance.id = (long) args.getLong("id");
    } else {
      throw new IllegalStateException("required argument id is not set");
    }
    if (args.containsKey("type")) {
      instance.type = (int) args.getInt("type");
    } else {
      throw new IllegalStateException("required argument type is not set");
    }
  }

  /**
   * Creates a new fragment and attaches this builder's Bundle to it.
   */
  @NonNull public OpenPackDialogFragment build() {
    OpenPackDialogFragment fragment = new OpenPackDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Attaches the same Bundle to a caller-made instance, such as a subclass, and returns it as its
   * own type so no cast is needed.
   */
  @NonNull public <F extends OpenPackDialogFragment> F into(@NonNull F fragment) {
    fragment.setArguments(args);
    return fragment;
  }
}
