/*
 * Moves the available amount between a WithdrawInputFragment and its argument Bundle under the key
 * availableAmount. The builder writes it into new arguments, bind reads it back into the field,
 * and pack writes the current field into a given bundle.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.os.Bundle;

public final class WithdrawInputFragmentAutoBundle {
  public static WithdrawInputFragmentBuilder createFragmentBuilder(
      int availableAmount) {
    return new WithdrawInputFragmentBuilder(
        availableAmount);
  }

  public static void bind(WithdrawInputFragment target) {
    // Needs the arguments to be set, because containsKey is called directly on the returned
    // bundle.
    bind(target, target.getArguments());
  }

  public static void bind(WithdrawInputFragment target, Bundle bundle) {
    // A missing key throws IllegalStateException instead of quietly reading 0 from getInt.
    if (!bundle.containsKey("availableAmount")) {
      throw new IllegalStateException("availableAmount is required, but not found in the bundle.");
    }
    target.availableAmount = bundle.getInt("availableAmount");
  }

  public static void pack(WithdrawInputFragment source, Bundle bundle) {
    bundle.putInt("availableAmount", source.availableAmount);
  }

  public static final class WithdrawInputFragmentBuilder {
    final Bundle args;

    public WithdrawInputFragmentBuilder(int availableAmount) {
      args = new Bundle();
      args.putInt("availableAmount", availableAmount);
    }

    public WithdrawInputFragment build() {
      WithdrawInputFragment fragment = new WithdrawInputFragment();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Uses the builder's single Bundle, so repeated build or into calls share the same argument
     * object.
     */
    public WithdrawInputFragment into(WithdrawInputFragment target) {
      target.setArguments(args);
      return target;
    }
  }
}
