/*
 * Builds IMConversationsPresenter instances for Dagger. It pulls six constructor dependencies from
 * their Providers and then runs the MembersInjector over the new object. The Providers are stored
 * once and queried again on every get, so each call yields a fresh presenter, and any reuse or
 * scoping happens outside this class. The public constructor and the static create are equivalent
 * entry points.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

public final class ImConversationsPresenter_Factory implements Factory<IMConversationsPresenter> {
  private final MembersInjector<IMConversationsPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<ConversationFactory> conversationFactoryProvider;

  public ImConversationsPresenter_Factory(
      MembersInjector<IMConversationsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<ConversationFactory> conversationFactoryProvider) {
    // These null checks run only when Java assertions are enabled. Without them a null provider is
    // accepted here and surfaces as a NullPointerException only when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert conversationFactoryProvider != null;
    this.conversationFactoryProvider = conversationFactoryProvider;
  }

  @Override
  public IMConversationsPresenter get() {
    // Delegates to newInstance, so every get builds a new presenter instead of returning a cached
    // one.
    return newInstance();
  }

  public IMConversationsPresenter newInstance() {
    // Constructor arguments are fetched in declaration order. Then injectMembers fills the
    // presenter's injectable fields and methods and returns the same instance, so member injection
    // always runs on a fully constructed object.
    return MembersInjectors.injectMembers(

        membersInjector,


            new IMConversationsPresenter(
              eventBusProvider.get(),

                chatRepositoryProvider.get(),

                groupRepoProvider.get(),

                userRepoProvider.get(),

                broadcastRepoProvider.get(),

                conversationFactoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor but returns the Factory interface type, so callers
   * depend only on Factory and not on this concrete class.
   */
  public static Factory<IMConversationsPresenter> create(
      MembersInjector<IMConversationsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<ConversationFactory> conversationFactoryProvider) {
    return new ImConversationsPresenter_Factory(
        membersInjector, eventBusProvider, chatRepositoryProvider, groupRepoProvider, userRepoProvider, broadcastRepoProvider, conversationFactoryProvider);
  }

}
