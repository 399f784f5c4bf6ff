/*
 * Dagger factory that builds a GroupSettingPresenter from eight providers and then runs its
 * members injector on the new object. Every get call goes through createInstance, so each call
 * asks every provider for a value and returns a new presenter; nothing is cached here. The static
 * create method wires the providers in, and the constructor only stores them.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupPresenterFactory implements Factory<GroupSettingPresenter> {
  private final MembersInjector<GroupSettingPresenter> membersInjector;
  private final Provider<EventBus> eventBus;
  private final Provider<BlacklistsApi> blacklistsApi;
  private final Provider<ChatRepository> chatRepository;
  private final Provider<GroupApi> groupApi;
  private final Provider<GroupRepo> groupRepo;
  private final Provider<UserInfoProvider> groupCache;
  private final Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessor;
  private final Provider<Resources> resources;

  public GroupPresenterFactory(MembersInjector<GroupSettingPresenter> membersInjector, Provider<EventBus> eventBus, Provider<BlacklistsApi> blacklistsApi, Provider<ChatRepository> chatRepository,
        Provider<GroupApi> groupApi, Provider<GroupRepo> groupRepo, Provider<UserInfoProvider> groupCache, Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessor,
        Provider<Resources> resources) {
    // Each null check is an assert, so it runs only when the JVM has assertions enabled; otherwise
    // a null provider is stored and fails later with NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert blacklistsApi != null;
    this.blacklistsApi = blacklistsApi;
    assert chatRepository != null;
    this.chatRepository = chatRepository;
    assert groupApi != null;
    this.groupApi = groupApi;
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert groupCache != null;
    this.groupCache = groupCache;
    assert blockGroupIdDbAccessor != null;
    this.blockGroupIdDbAccessor = blockGroupIdDbAccessor;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public GroupSettingPresenter get() {
    return createInstance();
  }

  public GroupSettingPresenter createInstance() {
    // Constructor arguments are pulled from the providers in this order; membersInjector then runs
    // on the built presenter, and that same object is returned.
    return MembersInjectors.injectMembers(membersInjector, new GroupSettingPresenter(eventBus.get(), blacklistsApi.get(), chatRepository.get(), groupApi.get(), groupRepo.get(), groupCache.get(),
                    blockGroupIdDbAccessor.get(), resources.get()));
  }

  /**
   * Static entry point that does nothing beyond the constructor, so no provider is queried until
   * get is called.
   */
  public static Factory<GroupSettingPresenter> create(MembersInjector<GroupSettingPresenter> membersInjector, Provider<EventBus> eventBus, Provider<BlacklistsApi> blacklistsApi, Provider<ChatRepository> chatRepository,
                    Provider<GroupApi> groupApi, Provider<GroupRepo> groupRepo, Provider<UserInfoProvider> groupCache, Provider<BlockGroupIdDbAccessor> blockGroupIdDbAccessor,
                    Provider<Resources> resources) {
    return new GroupPresenterFactory(membersInjector, eventBus, blacklistsApi, chatRepository, groupApi, groupRepo, groupCache, blockGroupIdDbAccessor, resources);
  }
}
