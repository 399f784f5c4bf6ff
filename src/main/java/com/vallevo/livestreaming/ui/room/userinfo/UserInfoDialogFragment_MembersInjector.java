/*
 * Fills UserInfoDialogFragment's three @Inject fields, resources, eventBus and gson, from Dagger
 * providers. The constructor, or create, stores one provider per field. injectMembers calls get()
 * on each provider and assigns the results to the fragment. The static inject methods each set one
 * field from a provider the caller supplies.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoDialogFragment_MembersInjector implements MembersInjector<UserInfoDialogFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public UserInfoDialogFragment_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails only when injectFragment calls get() on it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserInfoDialogFragment> create(
      Provider<Resources> resourcesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    return new UserInfoDialogFragment_MembersInjector(
        resourcesProvider, eventBusProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UserInfoDialogFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each call asks every provider again, so whether a new or a shared object is assigned depends
   * on how each provider is bound.
   */
  public void injectFragment(UserInfoDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(
      UserInfoDialogFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      UserInfoDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(UserInfoDialogFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
