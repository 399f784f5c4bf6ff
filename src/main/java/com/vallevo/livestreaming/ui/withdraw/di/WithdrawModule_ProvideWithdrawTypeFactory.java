/*
 * Exposes the module's int withdraw type as an Integer provider for @Named("withdraw_type")
 * consumers. createWithdrawType boxes the value through Integer.valueOf, which never returns null,
 * so the null check always passes.
 */
package com.vallevo.livestreaming.ui.withdraw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawModule_ProvideWithdrawTypeFactory implements Factory<Integer> {
  private final WithdrawModule module;

  @Override
  public Integer get() {
    return createWithdrawType();
  }

  public WithdrawModule_ProvideWithdrawTypeFactory(WithdrawModule module) {
      assert module != null;
      this.module = module;
  }

  public Integer createWithdrawType() {
    return Preconditions.checkNotNull(
        Integer.valueOf(module.provideWithdrawType()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(WithdrawModule module) {
    return new WithdrawModule_ProvideWithdrawTypeFactory(module);
  }
}
