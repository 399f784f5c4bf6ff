/*
 * Injects an InviteActivity. Four dependencies of its base activity go through the static helpers
 * of BaseMvpActivity_MembersInjector, and then the activity's own gson and bus fields are set from
 * their providers. All six providers are fixed at construction, create is the factory entry point,
 * and the two static helpers each set one of the activity's own fields.
 */
package com.vallevo.livestreaming.ui.room.invite;

import com.google.gson.Gson;
import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Supplies the SessionManager that is passed to injectTokenUtils.
   */
  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> busProvider;

  public InviteActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<EventBus> busProvider) {
    // Each assert runs only with assertions enabled, so without them a null provider goes
    // unnoticed until injection.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<EventBus> busProvider) {
    return new InviteActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        gsonProvider,
        busProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class dependencies are handed over together with their providers, so this class
    // never names the base fields itself; they are handled before the activity's own two fields.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // The activity's own two fields, each read from its provider on every injection.
    instance.gson = gsonProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Sets only gson and leaves every other field as it is; there is no null check on instance.
   */
  public static void injectGson(InviteActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Same as above, for bus alone.
   */
  public static void injectBus(InviteActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
