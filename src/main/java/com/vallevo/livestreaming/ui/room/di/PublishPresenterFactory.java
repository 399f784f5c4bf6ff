/*
 * Supplies PublisherFeedPresenter by taking a LivePublishPresenter from the provider and returning
 * it, unchanged, through RoomModule.providePublishPresenter. create() builds the factory, and the
 * proxy reaches the module directly.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.publish.LivePublishPresenter;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishPresenterFactory implements Factory<PublisherFeedPresenter> {
  private final RoomModule module;
  private final Provider<LivePublishPresenter> provider;

  public PublishPresenterFactory(RoomModule module, Provider<LivePublishPresenter> provider) {  
    // Java assertions are active only with -ea; without it a null is kept.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No instance is stored, so each call returns whatever the provider gives next; a null becomes
   * NullPointerException.
   */
  @Override 
  public PublisherFeedPresenter get() {  
    return Preconditions.checkNotNull(
        module.providePublishPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublisherFeedPresenter> create(RoomModule module, Provider<LivePublishPresenter> provider) {  
    return new PublishPresenterFactory(module, provider);
  }

  public static PublisherFeedPresenter proxyProvidePublishPresenter(RoomModule instance, LivePublishPresenter presenter) {
    return instance.providePublishPresenter(presenter);
  }
}
