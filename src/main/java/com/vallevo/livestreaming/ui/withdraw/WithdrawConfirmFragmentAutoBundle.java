/*
 * Moves the requested amount in cents between a WithdrawConfirmFragment and its argument Bundle
 * under the key mExpectedMoneyInCent. The builder writes the amount into new arguments, bind reads
 * it back into the field, and pack writes the current field into a given bundle.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.os.Bundle;

public final class WithdrawConfirmFragmentAutoBundle {
  public static WithdrawConfirmFragmentBuilder createFragmentBuilder(
      int expectedMoneyInCent) {
    return new WithdrawConfirmFragmentBuilder(
        expectedMoneyInCent);
  }

  public static void bind(WithdrawConfirmFragment target) {
    // Needs the arguments to be set, because containsKey is called directly on the returned
    // bundle.
    bind(target, target.getArguments());
  }

  public static void bind(WithdrawConfirmFragment target, Bundle bundle) {
    // A missing key throws IllegalStateException instead of quietly reading 0, which is what
    // getInt would return.
    if (!bundle.containsKey("mExpectedMoneyInCent")) {
      throw new IllegalStateException("mExpectedMoneyInCent is required, but not found in the bundle.");
    }
    target.mExpectedMoneyInCent = bundle.getInt("mExpectedMoneyInCent");
  }

  public static void pack(WithdrawConfirmFragment source, Bundle bundle) {
    bundle.putInt("mExpectedMoneyInCent", source.mExpectedMoneyInCent);
  }

  public static final class WithdrawConfirmFragmentBuilder {
    final Bundle args;

    public WithdrawConfirmFragmentBuilder(int expectedMoneyInCent) {
      args = new Bundle();
      args.putInt("mExpectedMoneyInCent", expectedMoneyInCent);
    }

    public WithdrawConfirmFragment build() {
      WithdrawConfirmFragment fragment = new WithdrawConfirmFragment();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Uses the builder's single Bundle, so repeated build or into calls share the same argument
     * object.
     */
    public WithdrawConfirmFragment into(WithdrawConfirmFragment target) {
      target.setArguments(args);
      return target;
    }
  }
}
