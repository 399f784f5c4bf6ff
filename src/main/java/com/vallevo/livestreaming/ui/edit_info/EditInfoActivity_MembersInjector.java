/*
 * Fills the injectable fields of an EditInfoActivity from five providers given at construction.
 * injectMembers first hands the group repo, broadcast repo, IMNotificationManager and
 * SessionManager providers to the static helpers of BaseMvpActivity_MembersInjector, which set the
 * fields the activity inherits. It then sets the activity's own bus field from the EventBus
 * provider. The static create method is another way to build the injector, and injectEventBus sets
 * only the bus field for a caller that needs nothing else.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.IMNotificationManager;

public final class EditInfoActivity_MembersInjector implements MembersInjector<EditInfoActivity> {
  private final Provider<GroupRepo> groupRepo;

  private final Provider<BroadcastRepo> broadcastRepo;

  private final Provider<IMNotificationManager> statsProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> eventBusProvider;

  public EditInfoActivity_MembersInjector(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> statsProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and fails later, when injectMembers calls it.
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert broadcastRepo != null;
    this.broadcastRepo = broadcastRepo;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(EditInfoActivity instance) {
    // A null activity fails here with a clear message instead of later inside one of the helper
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, statsProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.bus = eventBusProvider.get();
  }

  public static MembersInjector<EditInfoActivity> create(
      Provider<GroupRepo> groupRepo,
      Provider<BroadcastRepo> broadcastRepo,
      Provider<IMNotificationManager> statsProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new EditInfoActivity_MembersInjector(
        groupRepo, broadcastRepo, statsProvider, utilsProvider, eventBusProvider);
  }

  public static void injectEventBus(EditInfoActivity instance, Provider<EventBus> eventBusProvider) {
    instance.bus = eventBusProvider.get();
  }
}
