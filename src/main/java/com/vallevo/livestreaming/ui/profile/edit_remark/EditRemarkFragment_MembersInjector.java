/*
 * Dagger members injector that sets EditRemarkFragment's bus field from an EventBus provider,
 * fetching a value from the provider on each injection.
 */
package com.vallevo.livestreaming.ui.profile.edit_remark;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditRemarkFragment_MembersInjector implements MembersInjector<EditRemarkFragment> {
  private final Provider<EventBus> busProvider;

  /**
   * The null check uses assert, so it runs only when JVM assertions are enabled.
   */
  public EditRemarkFragment_MembersInjector(Provider<EventBus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EditRemarkFragment> create(Provider<EventBus> busProvider) {  
      return new EditRemarkFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(EditRemarkFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectBus(EditRemarkFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
