/*
 * Supplies AutoStartHelpDetailFragment's EventBus field from a Provider. injectMembers rejects a
 * null fragment and then sets mBus, while injectMBus sets it without that check. Both write the
 * package-private field directly, so this class must stay in the fragment's package.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AutoStartHelpDetailFragment_MembersInjector
    implements MembersInjector<AutoStartHelpDetailFragment> {
  private final Provider<EventBus> mBusProvider;

  public AutoStartHelpDetailFragment_MembersInjector(Provider<EventBus> mBusProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails at
    // injection time.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<AutoStartHelpDetailFragment> create(
      Provider<EventBus> mBusProvider) {
    return new AutoStartHelpDetailFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(AutoStartHelpDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection; whether every fragment gets the same bus depends on
    // the provider's scope.
    instance.mBus = mBusProvider.get();
  }

  public static void injectMBus(
      AutoStartHelpDetailFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
