/*
 * Fills the fields of a FriendListActivity. injectMembers sets the four base activity fields
 * through BaseMvpActivity_MembersInjector, then sets the activity's own bus field from its
 * provider at that moment. DaggerFriendListComponent builds it through create with its five
 * pass-through providers; the static injectBus sets the bus alone.
 */
package com.vallevo.livestreaming.ui.friendlist;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class FriendListActivity_MembersInjector implements MembersInjector<FriendListActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  /**
   * Holds the SessionManager provider passed to injectTokenUtils, despite its name.
   */
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> busProvider;

  /**
   * The null checks are assert statements and act only when assertions are enabled in the VM.
   */
  public FriendListActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> busProvider) {
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FriendListActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> busProvider) {
    return new FriendListActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, busProvider);
  }

  @Override
  public void injectMembers(FriendListActivity instance) {
    // A null activity is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then the activity's own bus.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.bus = busProvider.get();
  }

  /**
   * Sets only bus; the base fields stay as they were. The provider is asked once per call.
   */
  public static void injectBus(FriendListActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
