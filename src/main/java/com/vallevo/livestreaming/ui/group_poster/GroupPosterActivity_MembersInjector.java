/*
 * Injects a GroupPosterActivity for Dagger: four fields declared by the base MVP activity are set
 * through BaseMvpActivity_MembersInjector, and then bus is read from its provider. Each provider's
 * get is called at injection time, so the instance received depends on that provider's scope.
 */
package com.vallevo.livestreaming.ui.group_poster;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.IMNotificationManager;

public final class GroupPosterActivity_MembersInjector implements MembersInjector<GroupPosterActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> apiProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> busProvider;

  public GroupPosterActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> busProvider) {
    // assert statements run only when assertions are enabled; otherwise a null provider is stored
    // and fails on first use in injectMembers with a NullPointerException.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Does the same as the constructor, but callers receive the MembersInjector interface.
   */
  public static MembersInjector<GroupPosterActivity> create(
          Provider<GroupRepo> groupRepoProvider,
          Provider<BroadcastRepo> broadcastRepoProvider,
          Provider<IMNotificationManager> apiProvider,
          Provider<SessionManager> utilsProvider,
          Provider<EventBus> busProvider) {
    return new GroupPosterActivity_MembersInjector(
        groupRepoProvider,
            broadcastRepoProvider,
            apiProvider,
            utilsProvider,
        busProvider);
  }

  @Override
  public void injectMembers(GroupPosterActivity instance) {
    // The explicit null check gives a clear message instead of a failure inside a base-class
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field bus; apiProvider supplies
    // IMNotificationManager, and utilsProvider supplies the SessionManager passed to
    // injectTokenUtils.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.bus = busProvider.get();
  }

  /**
   * Sets only bus and leaves the other four fields untouched.
   */
  public static void injectBus(
          GroupPosterActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
