/*
 * Dagger members injector for GroupMemberManageActivity. It holds six providers, and injectMembers
 * fills the base activity's group repo, broadcast repo, notification manager and session utility
 * through BaseMvpActivity_MembersInjector, then sets the activity's own eventBus and gson fields.
 * Each injection calls get on the providers, so provider scoping decides whether instances are
 * shared between activities.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.google.gson.Gson;
import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class GroupMemberManageActivityInjector implements MembersInjector<GroupMemberManageActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> apiProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The null checks run only when assertions are enabled; otherwise a null provider surfaces later
   * as a NullPointerException inside injectMembers.
   */
  public GroupMemberManageActivityInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> apiProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider, Provider<Gson> gsonProvider) {  assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;  assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;  assert apiProvider != null;
    this.apiProvider = apiProvider;  assert utilsProvider != null;
    this.utilsProvider = utilsProvider;  assert busProvider != null;
    this.busProvider = busProvider;  assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GroupMemberManageActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> apiProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> busProvider, Provider<Gson> gsonProvider) {  
      return new GroupMemberManageActivityInjector(groupRepoProvider, broadcastRepoProvider, apiProvider, utilsProvider, busProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GroupMemberManageActivity instance) {  
    // A null activity fails at once with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields go first, then the two fields declared on the activity itself.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.eventBus = busProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Standalone helpers that each set one field from the given provider and leave the other fields
   * alone; every call pulls a value through get.
   */
  public static void injectBus(GroupMemberManageActivity instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }

  public static void injectGson(GroupMemberManageActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
