/*
 * Fills EmotionDialog's injected fields, eventBus and emoticonRepo, from two providers.
 * injectMembers sets both fields on every call with fresh values from the providers, and the
 * static inject helpers set one field each. The constructor asserts that both providers are
 * non-null when assertions are enabled. A null dialog is rejected with a NullPointerException
 * before any field is touched.
 */
package com.vallevo.livestreaming.ui.emoticon;

import com.vallevo.livestreaming.model.emoticon.EmoticonRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EmotionDialog_MembersInjector implements MembersInjector<EmotionDialog> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EmoticonRepo> repoProvider;

  public EmotionDialog_MembersInjector(Provider<EventBus> eventBusProvider, Provider<EmoticonRepo> repoProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(EmotionDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly from this class, so they must not be private.
    instance.eventBus = eventBusProvider.get();
    instance.emoticonRepo = repoProvider.get();
  }

  public static MembersInjector<EmotionDialog> create(Provider<EventBus> eventBusProvider, Provider<EmoticonRepo> repoProvider) {  
    return new EmotionDialog_MembersInjector(eventBusProvider, repoProvider);
  }

  public static void injectEventBus(EmotionDialog instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectRepo(EmotionDialog instance, Provider<EmoticonRepo> repoProvider) {  
    instance.emoticonRepo = repoProvider.get();
  }
}
