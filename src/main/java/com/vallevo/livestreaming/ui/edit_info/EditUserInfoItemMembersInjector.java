/*
 * Dagger members injector for EditUserInfoItemFragment that fills only its bus field.
 * injectMembers and injectFragment reject a null fragment; the static injectBus sets the field
 * without that check.
 */
package com.vallevo.livestreaming.ui.edit_info;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class EditUserInfoItemMembersInjector implements MembersInjector<EditUserInfoItemFragment> {
  private final Provider<EventBus> busProvider;

  public EditUserInfoItemMembersInjector(Provider<EventBus> busProvider) {
    // Only enforced when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(EditUserInfoItemFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<EditUserInfoItemFragment> create(Provider<EventBus> busProvider) {
    return new EditUserInfoItemMembersInjector(busProvider);
  }

  public void injectFragment(EditUserInfoItemFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls busProvider.get on every injection, so the fragment receives whatever the provider's
    // scope yields.
    fragment.bus = busProvider.get();
  }

  public static void injectBus(EditUserInfoItemFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
