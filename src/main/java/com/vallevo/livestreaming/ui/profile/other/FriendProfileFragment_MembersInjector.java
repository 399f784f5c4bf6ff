/*
 * Fills the EventBus and Resources fields of a FriendProfileFragment from two providers fixed at
 * construction. injectMembers delegates to injectFields, which calls get() once on each provider
 * per injection. The static injectBus and injectResources each set a single field from a provider
 * passed in by the caller.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class FriendProfileFragment_MembersInjector implements MembersInjector<FriendProfileFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;


/**
 * The assert lines only run when assertions are enabled; otherwise a null provider is stored and
 * fails with NullPointerException at the first injection.
 */
public FriendProfileFragment_MembersInjector(final Provider<EventBus> busProvider,
      final Provider<Resources> resourcesProvider){
    assert busProvider!=null;
    this.busProvider = busProvider;
    assert resourcesProvider!=null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FriendProfileFragment instance){
     injectFields( instance);
  }

  public static MembersInjector<FriendProfileFragment> create(
      final Provider<EventBus> busProvider, final Provider<Resources> resourcesProvider) {
    return new FriendProfileFragment_MembersInjector(busProvider, resourcesProvider);
  }

  public void injectFields( final FriendProfileFragment instance){
    // A named exception is thrown for a null fragment before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Unlike injectFields, there is no null check here; a null instance gives a plain
   * NullPointerException on the field write.
   */
  public static void injectBus(final FriendProfileFragment instance,
      final Provider<EventBus> busProvider){
    instance.eventBus = busProvider.get();
  }

  public static void injectResources(final FriendProfileFragment instance,
      final Provider<Resources> resourcesProvider){
    instance.resources = resourcesProvider.get();
  }
}
