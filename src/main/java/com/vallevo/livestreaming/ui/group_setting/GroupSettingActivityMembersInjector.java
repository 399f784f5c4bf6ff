/*
 * Fills in the injectable fields of a GroupSettingActivity. injectMembers first rejects a null
 * activity. It then hands the group repository, broadcast repository, IMNotificationManager and
 * SessionManager providers to the static helpers of BaseMvpActivity_MembersInjector. After that it
 * sets eventBus and gson from their own providers. injectBus and injectGson let a caller set just
 * one of those last two fields.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.google.gson.Gson;
import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class GroupSettingActivityMembersInjector implements MembersInjector<GroupSettingActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> serviceProvider;

  private final Provider<SessionManager> appUtilsProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Gson> gsonProvider;

  public GroupSettingActivityMembersInjector(Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> serviceProvider,
      Provider<SessionManager> appUtilsProvider,
      Provider<EventBus> busProvider,
      Provider<Gson> gsonProvider) {
    // Each provider is null-checked only when assertions are enabled, so with them off a null
    // provider fails at its first use.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four fields handled by the base activity injector are set before eventBus and gson, in
    // the same order as the constructor parameters.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, serviceProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, appUtilsProvider);
    // These two fields are written directly from their providers, not through the base helpers,
    // and each provider's get is called once per injection.
    instance.eventBus = busProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<GroupSettingActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> serviceProvider,
      Provider<SessionManager> appUtilsProvider,
      Provider<EventBus> busProvider,
      Provider<Gson> gsonProvider) {
      return new GroupSettingActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, serviceProvider, appUtilsProvider, busProvider, gsonProvider);
  }

  /**
   * injectBus and injectGson each set one field without touching the others, for a caller that
   * holds a single provider.
   */
  public static void injectBus(GroupSettingActivity instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }

  public static void injectGson(GroupSettingActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
