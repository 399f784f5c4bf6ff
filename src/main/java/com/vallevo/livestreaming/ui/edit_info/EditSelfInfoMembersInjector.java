/*
 * Dagger members injector that sets the bus and resources fields of an EditSelfInfoFragment from
 * two providers. injectMembers delegates to injectFragment, which reads each provider once per
 * call; the static injectBus and injectResources each set a single field.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class EditSelfInfoMembersInjector implements MembersInjector<EditSelfInfoFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  public EditSelfInfoMembersInjector(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditSelfInfoFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<EditSelfInfoFragment> create(
      Provider<EventBus> busProvider, Provider<Resources> resourcesProvider) {
    return new EditSelfInfoMembersInjector(busProvider, resourcesProvider);
  }

  public void injectFragment(EditSelfInfoFragment fragment) {
    // Rejects null before touching any field; the static single-field setters do no such check.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.bus = busProvider.get();
    fragment.resources = resourcesProvider.get();
  }

  public static void injectBus(EditSelfInfoFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(
      EditSelfInfoFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
