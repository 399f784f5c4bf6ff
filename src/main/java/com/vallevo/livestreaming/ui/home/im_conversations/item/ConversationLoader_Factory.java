/*
 * Dagger factory holding five providers, used to build a ConversationFactory. get takes one value
 * from each provider in field order and passes them to ConversationFactory's constructor, creating
 * a new instance on every call. Unlike FriendListPresenterImpl_Factory, it runs no members
 * injector after construction. create builds the factory from the same providers and returns it as
 * the Factory interface.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

/**
 * Constructor factory of ConversationFactory, which loads the conversation rows.
 */
public final class ConversationLoader_Factory implements Factory<ConversationFactory> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  /**
   * Typed MessageHelper; whatever it supplies is passed as the third constructor argument.
   */
  private final Provider<MessageHelper> messageConverterProvider;

  private final Provider<Group2ConversationMapper> conversationMapperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ConversationLoader_Factory(
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<MessageHelper> messageConverterProvider,
      Provider<Group2ConversationMapper> conversationMapperProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // Asserts check each provider only when assertions are enabled; otherwise a null provider
    // fails inside get.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert messageConverterProvider != null;
    this.messageConverterProvider = messageConverterProvider;
    assert conversationMapperProvider != null;
    this.conversationMapperProvider = conversationMapperProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ConversationFactory get() {
    // Argument order must match ConversationFactory's constructor: user repo, group repo, message
    // helper, mapper, chat repository. Swapping providers of different types would not compile,
    // but the order still matters to readers matching them up.
    return new ConversationFactory(
        userRepoProvider.get(),
        groupRepoProvider.get(),
        messageConverterProvider.get(),
        conversationMapperProvider.get(),
        chatRepositoryProvider.get());
  }

  /**
   * Used by the component to wire the providers; it is the same as calling the constructor.
   */
  public static Factory<ConversationFactory> create(
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<MessageHelper> messageConverterProvider,
      Provider<Group2ConversationMapper> conversationMapperProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ConversationLoader_Factory(
        userRepoProvider,
        groupRepoProvider,
        messageConverterProvider,
        conversationMapperProvider,
        chatRepositoryProvider);
  }
}
