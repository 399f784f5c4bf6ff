/*
 * Sets AboutYOLOFragment's injected EventBus and Resources fields from two providers.
 * injectMembers rejects a null fragment, then fills mBus before mResources. The static injectMBus
 * and injectMResources each set one field from a given provider.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutYOLOFragment_MembersInjector
    implements MembersInjector<AboutYOLOFragment> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<Resources> mResourcesProvider;
  /**
   * The asserts check for null providers only when assertions are enabled; otherwise a null
   * provider fails at the first injectMembers call.
   */
  public AboutYOLOFragment_MembersInjector(Provider<EventBus> mBusProvider, Provider<Resources> mResourcesProvider) {  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<AboutYOLOFragment> create(Provider<EventBus> mBusProvider, Provider<Resources> mResourcesProvider) {  
    return new AboutYOLOFragment_MembersInjector(mBusProvider, mResourcesProvider);
  }

  @Override 
  public void injectMembers(AboutYOLOFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Both fields must be set before bindViews runs, since it reads mResources for the version
    // label.
    instance.mBus = mBusProvider.get();
    instance.mResources = mResourcesProvider.get();
  }

  public static void injectMBus(AboutYOLOFragment instance, Provider<EventBus> mBusProvider) {  
    instance.mBus = mBusProvider.get();
  }

  public static void injectMResources(AboutYOLOFragment instance, Provider<Resources> mResourcesProvider) {  
    instance.mResources = mResourcesProvider.get();
  }
}
