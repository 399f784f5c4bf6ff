/*
 * Dagger members injector that sets the EventBus field of PlaybackPicturesFragment from a
 * provider. injectMembers fills the field on a whole, non-null instance. The static injectEventBus
 * does the same for callers that inject field by field.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link MembersInjector} implementation for {@link PlaybackPicturesFragment}.
 *
 */
public final class PlaybackPicturesFragment_MembersInjector
    implements MembersInjector<PlaybackPicturesFragment> {
  private final Provider<EventBus> eventBusProvider;

  public PlaybackPicturesFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get() in
    // injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PlaybackPicturesFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new PlaybackPicturesFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PlaybackPicturesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one bus depends on the
    // provider.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      PlaybackPicturesFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
