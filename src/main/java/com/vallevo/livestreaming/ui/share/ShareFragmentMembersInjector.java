/*
 * Dagger members injector for ShareFragment. It holds one EventBus provider and, on each
 * injection, stores the provider's current instance in the fragment's bus field.
 */
package com.vallevo.livestreaming.ui.share;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ShareFragmentMembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<EventBus> eventBus;

  public ShareFragmentMembersInjector(Provider<EventBus> eventBus) {
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  public static MembersInjector<ShareFragment> create(Provider<EventBus> eventBus) {
    return new ShareFragmentMembersInjector(eventBus);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    injectShareFragment(instance);
  }

  public void injectShareFragment(ShareFragment instance) {
    // A null fragment throws before the provider is asked for a bus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = eventBus.get();
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectEventBus(ShareFragment instance, Provider<EventBus> eventBus) {
    instance.bus = eventBus.get();
  }
}
