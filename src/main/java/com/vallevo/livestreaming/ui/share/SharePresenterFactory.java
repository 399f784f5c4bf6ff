/*
 * Dagger factory for SharePresenter. Each get builds a new presenter from the current values of
 * three providers and then runs the given members injector on it. Nothing is cached, so two get
 * calls yield two presenters, each with freshly requested dependencies.
 */
package com.vallevo.livestreaming.ui.share;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> presenterInjector;
  private final Provider<ChatRepository> imProvider;
  private final Provider<EventBus> eventBus;
  private final Provider<ConversationFactory> conversationRepo;

  public SharePresenterFactory(MembersInjector<SharePresenter> presenterInjector,
      Provider<ChatRepository> imProvider, Provider<EventBus> eventBus,
      Provider<ConversationFactory> conversationRepo) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert imProvider != null;
    this.imProvider = imProvider;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert conversationRepo != null;
    this.conversationRepo = conversationRepo;
  }

  @Override
  public SharePresenter get() {
    return createPresenter();
  }

  public SharePresenter createPresenter() {
    // MembersInjectors.injectMembers applies presenterInjector to the new object and returns it.
    // DaggerShareComponent passes a no-op injector, so the constructor arguments are the only
    // dependencies set.
    return MembersInjectors.injectMembers(presenterInjector, new SharePresenter(
        imProvider.get(), eventBus.get(), conversationRepo.get()));
  }

  public static Factory<SharePresenter> create(MembersInjector<SharePresenter> presenterInjector,
      Provider<ChatRepository> imProvider, Provider<EventBus> eventBus,
      Provider<ConversationFactory> conversationRepo) {  
    // Static entry point used by the component; it is equivalent to calling the constructor.
    return new SharePresenterFactory(presenterInjector, imProvider, eventBus, conversationRepo);
  }
}
