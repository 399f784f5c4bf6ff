/*
 * Fills a GroupListActivity's injected fields from five providers: four values go into inherited
 * fields through BaseMvpActivity_MembersInjector's static helpers, and the event bus is written
 * straight into the activity's package-visible field. Providers are stored at construction and
 * read only when injectMembers runs, so each injection fetches values at that moment.
 */
package com.vallevo.livestreaming.ui.group_list;

import dagger.MembersInjector;
import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class GroupListActivityMembersInjector implements MembersInjector<GroupListActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  public GroupListActivityMembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GroupListActivity instance) {
    // A null target fails fast with this message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, in the same order as the constructor parameters, then the
    // subclass field.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(
        instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // Assigning the field directly works because this class shares a package with
    // GroupListActivity, whose eventBus has default visibility.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GroupListActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupListActivityMembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        eventBusProvider);
  }

  /**
   * Sets only the event bus, for callers that fill the inherited fields another way; unlike
   * injectMembers it does no null check on instance.
   */
  public static void injectEventBus(GroupListActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
