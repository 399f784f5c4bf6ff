/*
 * Copies five providers' values into a GroupKickoutActivity. injectMembers sends the group
 * repository, broadcast repository, notification manager and session manager through
 * BaseMvpActivity_MembersInjector's static methods, then reads busProvider into the bus field.
 * Each injection makes a fresh get on every provider, so sharing of instances depends on how the
 * providers passed to create behave. injectBus repeats only the bus assignment and leaves the four
 * base-class fields untouched.
 */
package com.vallevo.livestreaming.ui.groupkickout;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills GroupKickoutActivity's fields: the four base-class fields first, then its event bus.
 */
public final class GroupKickoutActivity_MembersInjector implements MembersInjector<GroupKickoutActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<EventBus> busProvider;

  /**
   * These asserts run only when Java assertions are enabled; without them a null provider is kept
   * and fails only when injectMembers or injectBus calls it.
   */
  public GroupKickoutActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> busProvider) {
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

  public static MembersInjector<GroupKickoutActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> busProvider) {
    return new GroupKickoutActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, busProvider);
  }

  @Override
  public void injectMembers(GroupKickoutActivity instance) {
    // A null activity is rejected before any provider is read, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // The bus comes from its own provider, independent of the four base-class providers above.
    instance.bus = busProvider.get();
  }

  /**
   * Lets a caller set the bus alone, for example after the base fields were already filled another
   * way.
   */
  public static void injectBus(GroupKickoutActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
