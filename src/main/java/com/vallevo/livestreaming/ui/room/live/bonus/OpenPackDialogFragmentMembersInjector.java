/*
 * Dagger members injector that writes the eventBus field of OpenPackDialogFragment, fetching the
 * value from its Provider each time injection runs.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class OpenPackDialogFragmentMembersInjector implements MembersInjector<OpenPackDialogFragment> {
  private final Provider<EventBus> eventBusProvider;

  public OpenPackDialogFragmentMembersInjector(Provider<EventBus> eventBusProvider) { 
    // The assert only runs when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<OpenPackDialogFragment> create(Provider<EventBus> eventBusProvider) {
      return new OpenPackDialogFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(OpenPackDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Unlike injectMembers, this static form skips the null-instance check, so a null instance fails
   * on the field write.
   */
  public static void injectEventBus(OpenPackDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
