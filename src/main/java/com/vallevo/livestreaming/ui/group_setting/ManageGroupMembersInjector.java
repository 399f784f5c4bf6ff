/*
 * Dagger members injector that sets the eventBus field of a ManageGroupFragment from its provider,
 * asking the provider for a value on each injection.
 */
package com.vallevo.livestreaming.ui.group_setting;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class ManageGroupMembersInjector implements MembersInjector<ManageGroupFragment> {
  private final Provider<EventBus> eventBus;

  public ManageGroupMembersInjector(Provider<EventBus> eventBus) {
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  public static MembersInjector<ManageGroupFragment> create(Provider<EventBus> eventBus) {
    return new ManageGroupMembersInjector(eventBus);
  }

  @Override
  public void injectMembers(ManageGroupFragment instance) {
    injectFields(instance);
  }

  public void injectFields(ManageGroupFragment instance) {
    // injectMembers goes through this check, so a null fragment gets a NullPointerException with a
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
  }

  /**
   * Static path with no null check, writing the same field from any provider passed in.
   */
  public static void injectEventBus(ManageGroupFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }
}
