/*
 * Supplies MessageHelper instances to Dagger through six providers, one for each constructor
 * dependency. get asks every provider for a value on each call and builds a new helper, so whether
 * dependencies are shared depends on how the providers are scoped. create wraps the providers in a
 * factory, and provideMessageHelper builds a helper straight from given dependencies.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import dagger.internal.Factory;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class MessageHelperFactory implements Factory<MessageHelper> {
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<GroupRepo> groupRepoProvider;

  public MessageHelperFactory(
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<GroupRepo> groupRepoProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails with NullPointerException when get is called.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
  }

  /**
   * Argument order must match the MessageHelper constructor: user repo, broadcast repo, broadcast
   * API, chat repository, Gson, group repo.
   */
  @Override
  public MessageHelper get() {
    return new MessageHelper(
        userRepoProvider.get(),
        broadcastRepoProvider.get(),
        broadcastApiProvider.get(),
        chatRepositoryProvider.get(),
        gsonProvider.get(),
        groupRepoProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same six providers.
   */
  public static Factory<MessageHelper> create(
      Provider<UserRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<BroadcastApi> broadcastApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<GroupRepo> groupRepoProvider) {  
    return new MessageHelperFactory(
        userRepoProvider,
        broadcastRepoProvider,
        broadcastApiProvider,
        chatRepositoryProvider,
        gsonProvider,
        groupRepoProvider);
  }

  /** Proxies {@link MessageHelper#MessageHelper(UserRepo, BroadcastRepo, BroadcastApi, ChatRepository, Gson, GroupRepo)}. */
  public static MessageHelper provideMessageHelper(
      UserRepo userRepo,
      BroadcastRepo broadcastRepo,
      BroadcastApi broadcastApi,
      ChatRepository chatRepository,
      Gson gson,
      GroupRepo groupRepo) {  
    // This works because it sits in the same package as MessageHelper, whose constructor is
    // package-private.
    return new MessageHelper(
        userRepo,
        broadcastRepo,
        broadcastApi,
        chatRepository,
        gson,
        groupRepo);
  }
}
