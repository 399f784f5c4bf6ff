/*
 * Dagger factory for the start-live presenter. It holds one provider per constructor dependency
 * plus a members injector. Each get() builds a new presenter from freshly provided values and then
 * runs member injection on it. This class does no caching, so every call to get() returns a
 * distinct instance.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.Context;
import android.content.res.Resources;

import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.LiveCreator;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.im.core.ChatRepository;

public final class StartLivePresenterFactory implements Factory<StartLivePresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens on an
   * object whose constructor has already run.
   */
  private final MembersInjector<StartLivePresenter> membersInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<GroupRepo> groupRepo;

  private final Provider<UserRepo> userRepo;

  private final Provider<LiveCreator> liveCreator;

  private final Provider<BroadcastApi> broadcastApi;

  private final Provider<MultiMediaApi> multiMediaApi;

  private final Provider<ChatRepository> chatRepository;

  private final Provider<Context> context;

  private final Provider<Resources> resources;

  public StartLivePresenterFactory(MembersInjector<StartLivePresenter> membersInjector, Provider<EventBus> eventBus, Provider<GroupRepo> groupRepo, Provider<UserRepo> userRepo, Provider<LiveCreator> liveCreator, Provider<BroadcastApi> broadcastApi, Provider<MultiMediaApi> multiMediaApi, Provider<ChatRepository> chatRepository, Provider<Context> context, Provider<Resources> resources) {  
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert userRepo != null;
    this.userRepo = userRepo;
    assert liveCreator != null;
    this.liveCreator = liveCreator;
    assert broadcastApi != null;
    this.broadcastApi = broadcastApi;
    assert multiMediaApi != null;
    this.multiMediaApi = multiMediaApi;
    assert chatRepository != null;
    this.chatRepository = chatRepository;
    assert context != null;
    this.context = context;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public StartLivePresenter get() {  
    // Each provider is resolved once per call, in constructor parameter order. The new presenter
    // is then passed through MembersInjectors.injectMembers, which returns it after injection.
    return MembersInjectors.injectMembers(membersInjector, new StartLivePresenter(eventBus.get(), groupRepo.get(), userRepo.get(), liveCreator.get(), broadcastApi.get(), multiMediaApi.get(), chatRepository.get(), context.get(), resources.get()));
  }

  /**
   * Static entry point equivalent to the public constructor. It adds no checks of its own beyond
   * the constructor's assertions.
   */
  public static Factory<StartLivePresenter> create(MembersInjector<StartLivePresenter> membersInjector, Provider<EventBus> eventBus, Provider<GroupRepo> groupRepo, Provider<UserRepo> userRepo, Provider<LiveCreator> liveCreator, Provider<BroadcastApi> broadcastApi, Provider<MultiMediaApi> multiMediaApi, Provider<ChatRepository> chatRepository, Provider<Context> context, Provider<Resources> resources) {  
    return new StartLivePresenterFactory(membersInjector, eventBus, groupRepo, userRepo, liveCreator, broadcastApi, multiMediaApi, chatRepository, context, resources);
  }
}
