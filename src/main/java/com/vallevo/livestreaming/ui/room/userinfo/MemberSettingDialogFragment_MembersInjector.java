/*
 * Sets the resources and event bus fields of a MemberSettingDialogFragment from two providers,
 * asking each provider again on every injectMembers call; create only wraps the constructor.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.content.res.Resources;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills the resources and eventBus fields from the providers, calling get on every injection.
 */
public final class MemberSettingDialogFragment_MembersInjector implements MembersInjector<MemberSettingDialogFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  public MemberSettingDialogFragment_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MemberSettingDialogFragment> create(
      Provider<Resources> resourcesProvider, Provider<EventBus> eventBusProvider) {
    return new MemberSettingDialogFragment_MembersInjector(resourcesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MemberSettingDialogFragment instance) {
    // A null target fails at once with a named message, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
