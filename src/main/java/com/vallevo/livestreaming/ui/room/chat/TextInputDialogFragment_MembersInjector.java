/*
 * Sets a TextInputDialogFragment's resources and eventBus fields. injectMembers sets both,
 * resources first, while each static helper sets one field for callers that hold only that
 * provider.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.res.Resources;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills the resources and eventBus fields from the providers, calling get on every injection.
 */
public final class TextInputDialogFragment_MembersInjector implements MembersInjector<TextInputDialogFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  public TextInputDialogFragment_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException at the first injection.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TextInputDialogFragment> create(Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider) {
    return new TextInputDialogFragment_MembersInjector(resourcesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(TextInputDialogFragment instance) {
    // Rejected before any field is written, so a null instance leaves nothing half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * A null instance fails on the field write, since there is no check here as there is in
   * injectMembers.
   */
  public static void injectResources(TextInputDialogFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(TextInputDialogFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
