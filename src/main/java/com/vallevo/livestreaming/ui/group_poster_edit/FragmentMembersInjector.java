/*
 * Fills GroupPosterEditFragment's eventBus and resources fields from their providers.
 * injectMembers sets both after rejecting a null target, while injectEventBus and injectResources
 * each set a single field.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FragmentMembersInjector implements MembersInjector<GroupPosterEditFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Resources> resources;

  public FragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources) {
    // As in the activity injector, these asserts only fire when assertions are enabled.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert resources != null;
    this.resources = resources;
  }

  public static MembersInjector<GroupPosterEditFragment> create(
      Provider<EventBus> eventBus, Provider<Resources> resources) {
    return new FragmentMembersInjector(eventBus, resources);
  }

  @Override
  public void injectMembers(GroupPosterEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The values are taken from the providers once, here; the fragment keeps the instances, not
    // the providers.
    instance.eventBus = eventBus.get();
    instance.resources = resources.get();
  }

  public static void injectEventBus(
      GroupPosterEditFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectResources(
      GroupPosterEditFragment instance, Provider<Resources> resources) {
    instance.resources = resources.get();
  }
}
