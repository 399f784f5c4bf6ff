/*
 * Sets the single EventBus field of an OthersProfileHeaderFragment from a provider fixed at
 * construction. injectMembers goes through injectFields, while the static injectBus takes its
 * provider as a parameter.
 */
package com.vallevo.livestreaming.ui.profile.other;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class OthersProfileHeaderFragment_MembersInjector implements MembersInjector<OthersProfileHeaderFragment> {
  private final Provider<EventBus> busProvider;


/**
 * The assert only runs with assertions enabled; otherwise a null provider is stored and fails at
 * the first injection.
 */
public OthersProfileHeaderFragment_MembersInjector(final Provider<EventBus> busProvider){
    assert busProvider!=null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(OthersProfileHeaderFragment instance){
     injectFields( instance);
  }

  public static MembersInjector<OthersProfileHeaderFragment> create(
      final Provider<EventBus> busProvider) {
    return new OthersProfileHeaderFragment_MembersInjector(busProvider);
  }

  public void injectFields( final OthersProfileHeaderFragment instance){
    // Null is rejected with a named NullPointerException; injectBus has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
  }

  public static void injectBus(final OthersProfileHeaderFragment instance,
      final Provider<EventBus> busProvider){
    instance.eventBus = busProvider.get();
  }
}
