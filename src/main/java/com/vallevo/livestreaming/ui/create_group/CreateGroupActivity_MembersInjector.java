/*
 * Fills a CreateGroupActivity from five providers. The four objects declared on the base activity
 * are set through BaseMvpActivity_MembersInjector's static helpers, and this class then sets the
 * activity's own eventBus field. Providers are stored once at construction and queried again on
 * every injection, so repeated injections can receive whatever new instances the providers return.
 */
package com.vallevo.livestreaming.ui.create_group;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> eventBusProvider;

  public CreateGroupActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {  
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
  public void injectMembers(CreateGroupActivity instance) {  
    // A null target is refused up front instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, followed by the fields declared on the subclass.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // Writes the package-private field directly, which is why this class sits in the same package
    // as the activity.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<CreateGroupActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {  
    return new CreateGroupActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);
  }

  /**
   * Sets only the bus and skips the null check, for callers that inject that single field by hand.
   */
  public static void injectEventBus(CreateGroupActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
