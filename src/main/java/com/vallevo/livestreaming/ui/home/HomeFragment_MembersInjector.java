/*
 * Fills HomeFragment's three injected fields, the event bus, group API and chat repository, from
 * providers held since construction. injectMembers sets all three in one call after a null check.
 * Each static helper sets one field, for callers that inject a single member. Every call asks its
 * provider again, so whether fragments share an instance depends on the provider.
 */
package com.vallevo.livestreaming.ui.home;

import com.vallevo.livestreaming.model.group_info.GroupApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GroupApi> groupApiProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  public HomeFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> chatRepositoryProvider) {  
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // without complaint.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<EventBus> eventBusProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> chatRepositoryProvider) {  
      return new HomeFragment_MembersInjector(eventBusProvider, groupApiProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // HomeFragment.onCreate reads all three fields when it builds the QrScanHelper, so injection
    // has to happen before then.
    instance.eventBus = eventBusProvider.get();
    instance.groupApi = groupApiProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectEventBus(HomeFragment instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGroupApi(HomeFragment instance, Provider<GroupApi> groupApiProvider) {  
    instance.groupApi = groupApiProvider.get();
  }

  public static void injectChatRepository(HomeFragment instance, Provider<ChatRepository> chatRepositoryProvider) {  
    instance.chatRepository = chatRepositoryProvider.get();
  }
}
