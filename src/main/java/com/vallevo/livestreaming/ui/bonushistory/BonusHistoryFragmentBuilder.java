/*
 * Carries showType to BonusHistoryFragment through its arguments bundle. build and buildInto
 * attach the bundle to a fragment, and injectArguments later copies the value back into the
 * fragment's field.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BonusHistoryFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public BonusHistoryFragmentBuilder(int showType) {
    // The key must match the one injectArguments reads.
    arguments.putInt("showType", showType);
  }

  @NonNull
  public static BonusHistoryFragment newBonusHistoryFragment(int showType) {
    return new BonusHistoryFragmentBuilder(showType).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the key is missing. A
   * fragment made without this builder therefore fails here instead of quietly keeping showType at
   * 0.
   */
  public static final void injectArguments(@NonNull BonusHistoryFragment target) {
    Bundle extras = target.getArguments();
    if (extras == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!extras.containsKey("showType")) {
      throw new IllegalStateException("required argument showType is not set");
    }
    target.showType = extras.getInt("showType");
  }

  @NonNull
  public BonusHistoryFragment build() {
    BonusHistoryFragment fragment = new BonusHistoryFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @NonNull
  public <F extends BonusHistoryFragment> F buildInto(@NonNull F fragment) {
    fragment.setArguments(arguments);
    return fragment;
  }
}
