/*
 * Dagger factory for ChatPresenterImpl: get delegates to createPresenter, which asks each of the
 * eight dependency providers for a value, passes them to the constructor in a fixed order, and
 * then lets the members injector fill the presenter's injected fields before returning it. Nothing
 * is cached here, so each get call builds a new presenter and queries every provider again.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatPresenter_Factory implements Factory<ChatPresenterImpl> {
  /**
   * Applied after construction to set the presenter's injected fields and methods; it is the last
   * step in createPresenter.
   */
  private final MembersInjector<ChatPresenterImpl> membersInjector;
  /**
   * Each provider is queried on every createPresenter call, not once when the factory is built.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BroadcastApi> broadcastApiProvider;
  private final Provider<FriendRepo> friendRepoProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public ChatPresenter_Factory(MembersInjector<ChatPresenterImpl> membersInjector,
                               Provider<EventBus> eventBusProvider, Provider<BroadcastApi> broadcastApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later with a NullPointerException inside createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert broadcastApiProvider != null;
    this.broadcastApiProvider = broadcastApiProvider;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // Returns a fresh instance on every call rather than a shared one.
    return createPresenter();
  }

  /**
   * Static entry point taking the same parameters in the same order as the constructor, returning
   * the factory typed as Factory<ChatPresenterImpl>.
   */
  public static Factory<ChatPresenterImpl> create(MembersInjector<ChatPresenterImpl> membersInjector,
                                                  Provider<EventBus> eventBusProvider,
                                                  Provider<BroadcastApi> broadcastApiProvider,
                                                  Provider<FriendRepo> friendRepoProvider,
                                                  Provider<Resources> resourcesProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<Gson> gsonProvider,
                                                  Provider<GroupRepo> groupRepoProvider,
                                                  Provider<UserRepo> userRepoProvider) {
    return new ChatPresenter_Factory(
        membersInjector, eventBusProvider, broadcastApiProvider, friendRepoProvider, resourcesProvider, contextProvider, gsonProvider, groupRepoProvider, userRepoProvider);
  }

  public ChatPresenterImpl createPresenter() {
    // Provider order matches the ChatPresenterImpl constructor: event bus, broadcast API, friend
    // repo, resources, context, Gson, group repo, user repo. MembersInjectors.injectMembers runs
    // the injector on the new object and returns that same object.
    return MembersInjectors.injectMembers(membersInjector, new ChatPresenterImpl(eventBusProvider.get(), broadcastApiProvider.get(), friendRepoProvider.get(), resourcesProvider.get(), contextProvider.get(), gsonProvider.get(), groupRepoProvider.get(), userRepoProvider.get()));
  }
}
