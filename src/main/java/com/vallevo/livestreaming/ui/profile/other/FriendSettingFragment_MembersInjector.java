/*
 * Sets the EventBus and Resources fields of a FriendSettingFragment. The two providers are fixed
 * when the object is constructed. injectMembers goes through injectFields, which asks each
 * provider for one value per call. The static injectBus and injectResources set just one field
 * each, from a provider the caller supplies.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class FriendSettingFragment_MembersInjector implements MembersInjector<FriendSettingFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;


/**
 * The asserts only run when assertions are enabled; otherwise a null provider is kept and causes a
 * NullPointerException at the first injection.
 */
public FriendSettingFragment_MembersInjector(final Provider<EventBus> busProvider,
      final Provider<Resources> resourcesProvider){
    assert busProvider!=null;
    this.busProvider = busProvider;
    assert resourcesProvider!=null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FriendSettingFragment instance){
     injectFields( instance);
  }

  public static MembersInjector<FriendSettingFragment> create(
      final Provider<EventBus> busProvider, final Provider<Resources> resourcesProvider) {
    return new FriendSettingFragment_MembersInjector(busProvider, resourcesProvider);
  }

  public void injectFields( final FriendSettingFragment instance){
    // A null fragment is rejected with a named exception before either provider is called, so
    // neither get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * No null guard here, unlike injectFields; a null instance fails on the field write with a plain
   * NullPointerException.
   */
  public static void injectBus(final FriendSettingFragment instance,
      final Provider<EventBus> busProvider){
    instance.eventBus = busProvider.get();
  }

  public static void injectResources(final FriendSettingFragment instance,
      final Provider<Resources> resourcesProvider){
    instance.resources = resourcesProvider.get();
  }
}
