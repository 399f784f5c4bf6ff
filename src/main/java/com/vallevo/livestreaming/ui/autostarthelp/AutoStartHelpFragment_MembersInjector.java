/*
 * Fills AutoStartHelpFragment's EventBus and Gson fields from two Providers. injectMembers rejects
 * a null fragment and then sets both fields, while the static injectMBus and injectMGson methods
 * each set one field without that check. They write package-private fields, so this class must
 * share the fragment's package.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AutoStartHelpFragment_MembersInjector
    implements MembersInjector<AutoStartHelpFragment> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<Gson> mGsonProvider;

  public AutoStartHelpFragment_MembersInjector(
      Provider<EventBus> mBusProvider, Provider<Gson> mGsonProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException at injection time.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AutoStartHelpFragment> create(
      Provider<EventBus> mBusProvider, Provider<Gson> mGsonProvider) {
    return new AutoStartHelpFragment_MembersInjector(mBusProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AutoStartHelpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every call, so what the fragment receives depends on the
    // provider's scope.
    instance.mBus = mBusProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMBus(AutoStartHelpFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMGson(AutoStartHelpFragment instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }
}
