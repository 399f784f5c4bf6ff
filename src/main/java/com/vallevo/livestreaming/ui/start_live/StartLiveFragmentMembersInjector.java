/*
 * Dagger members injector for the start-live fragment that fills its event bus and resources
 * fields from two providers. injectMembers rejects a null fragment, then calls get() on each
 * provider at injection time. The static helpers set one field each, for callers that inject the
 * fields separately.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StartLiveFragmentMembersInjector implements MembersInjector<StartLiveFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Resources> resources;

  public StartLiveFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources) {  
    // Checked only when Java assertions are enabled.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public void injectMembers(StartLiveFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken from the providers on each injection, so the fragment holds whatever
    // instance each provider returns at that moment.
    instance.eventBus = eventBus.get();
    instance.resources = resources.get();
  }

  public static MembersInjector<StartLiveFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources) {  
    return new StartLiveFragmentMembersInjector(eventBus, resources);
  }

  public static void injectEventBus(StartLiveFragment instance, Provider<EventBus> eventBus) {  
    instance.eventBus = eventBus.get();
  }

  public static void injectResources(StartLiveFragment instance, Provider<Resources> resources) {  
    instance.resources = resources.get();
  }
}
