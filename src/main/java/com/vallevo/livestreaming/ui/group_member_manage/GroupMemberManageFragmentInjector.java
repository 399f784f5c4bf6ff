/*
 * Dagger members injector for GroupMemberManageFragment. It keeps four providers, and
 * injectMembers assigns the fragment's eventBus, resources, gson and imProvider fields from them.
 * The static inject methods each set one of those fields from a supplied provider and can be used
 * on their own.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

public final class GroupMemberManageFragmentInjector implements MembersInjector<GroupMemberManageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChatRepository> dataProvider;

  /**
   * These null checks run only with assertions enabled; otherwise a null provider surfaces as a
   * NullPointerException inside injectMembers.
   */
  public GroupMemberManageFragmentInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<ChatRepository> dataProvider) {  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;  assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<GroupMemberManageFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<ChatRepository> dataProvider) {  
      return new GroupMemberManageFragmentInjector(eventBusProvider, resourcesProvider, gsonProvider, dataProvider);
  }

  @Override
  public void injectMembers(GroupMemberManageFragment instance) {  
    // Rejects a null fragment before any assignment, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
    // The ChatRepository provider fills the field named imProvider.
    instance.imProvider = dataProvider.get();
  }

  /**
   * Each helper calls get once per call, so a new instance is injected on each call unless the
   * provider is scoped.
   */
  public static void injectBus(GroupMemberManageFragment instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }

  public static void injectResources(GroupMemberManageFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(GroupMemberManageFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectData(GroupMemberManageFragment instance, Provider<ChatRepository> dataProvider) {
    instance.imProvider = dataProvider.get();
  }
}
