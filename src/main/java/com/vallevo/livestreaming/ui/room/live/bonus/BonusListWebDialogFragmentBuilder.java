/*
 * Packs a room id into an arguments Bundle for BonusListWebDialogFragment and later copies it back
 * onto the fragment's roomId field. The fragment is created through newInstance or build, and
 * injectArguments must then run on that same instance to restore the value.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BonusListWebDialogFragmentBuilder {
  private final Bundle args = new Bundle();

  /**
   * The value is stored under the key "bcid", not "roomId"; injectArguments reads that same key,
   * so the two must change together.
   */
  public BonusListWebDialogFragmentBuilder(long roomId) {
    args.putLong("bcid", roomId);
  }

  @NonNull public static BonusListWebDialogFragment newInstance(long bcid) {
    return new BonusListWebDialogFragmentBuilder(bcid).build();
  }

  public static final void injectArguments(@NonNull BonusListWebDialogFragment instance) {
    Bundle args = instance.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    }
    if (args.containsKey("bcid")) {
      instance.roomId = (long) args.getLong("bcid");
    } else {
      throw new IllegalStateException("required argument bcid is not set");
    }
  }

  @NonNull public BonusListWebDialogFragment build() {
    BonusListWebDialogFragment fragment = new BonusListWebDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull public <F extends BonusListWebDialogFragment> F into(@NonNull F fragment) {
    fragment.setArguments(args);
    return fragment;
  }
}
