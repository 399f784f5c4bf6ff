/*
 * Dagger members injector for UserVerifyListFragment that sets its single bus field from the
 * EventBus provider. injectMembers rejects a null fragment with a NullPointerException before
 * calling get, while the static injectBus writes the field directly with no check, so a null
 * instance fails on the assignment instead.
 */
package com.vallevo.livestreaming.ui.user_verify;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserVerifyListMembersInjector implements MembersInjector<UserVerifyListFragment> {
  private final Provider<EventBus> busProvider;

  public UserVerifyListMembersInjector(
      Provider<EventBus> busProvider) {

    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<UserVerifyListFragment> create(
      Provider<EventBus> busProvider) {
    return new UserVerifyListMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(UserVerifyListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static void injectBus(UserVerifyListFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
