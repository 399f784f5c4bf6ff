/*
 * Supplies an EditGroupNameFragment with its EventBus. injectMembers rejects a null fragment and
 * then writes busProvider.get() into the eventBus field. injectBus makes the same write for a
 * caller that holds its own provider, and create only wraps the constructor.
 */
package com.vallevo.livestreaming.ui.group_setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditGroupNameFragmentMembersInjector implements MembersInjector<EditGroupNameFragment> {
  private final Provider<EventBus> busProvider;

  public EditGroupNameFragmentMembersInjector(Provider<EventBus> busProvider) {
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(EditGroupNameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }

  public static MembersInjector<EditGroupNameFragment> create(
      Provider<EventBus> busProvider) {
      return new EditGroupNameFragmentMembersInjector(busProvider);
  }

  public static void injectBus(EditGroupNameFragment instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}
