/*
 * Fills an IMConversationMessagesActivity's injected members. The four base-activity dependencies
 * go through BaseMvpActivity_MembersInjector's static helpers, and the EventBus is assigned to the
 * activity's own field. Providers are stored at construction and used only when injection runs.
 * injectEventBus sets just the bus on its own.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Provider;

public final class IMConversationMessagesActivity_MembersInjector
  implements MembersInjector<IMConversationMessagesActivity> {
private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  /**
   * Handed to the base helper injectIMNotificationManager.
   */
  private final Provider<IMNotificationManager> trackerProvider;
  /**
   * Handed to the base helper injectTokenUtils.
   */
  private final Provider<SessionManager> prefsProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(IMConversationMessagesActivity instance) {
    // Delegates so that injectMembers and injectActivity share a single path.
    injectActivity(instance);

  }

  /**
   * The asserts below run only when JVM assertions are enabled.
   */
  public IMConversationMessagesActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> trackerProvider,
      Provider<SessionManager> prefsProvider,
      Provider<EventBus> eventBusProvider) {        assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  }

  public static MembersInjector<IMConversationMessagesActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> trackerProvider,
      Provider<SessionManager> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    return
               new IMConversationMessagesActivity_MembersInjector(
                groupRepoProvider, broadcastRepoProvider, trackerProvider, prefsProvider, eventBusProvider);
  }

  
  public void injectActivity(
      IMConversationMessagesActivity instance) {
    // An explicit check, unlike the asserts, so a null target fails here whatever the assertion
    // settings are.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, trackerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, prefsProvider);
    // getBus returns this field, so it is null until injection has run.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the bus and leaves the base-activity members untouched.
   */
  public static void injectEventBus(
      IMConversationMessagesActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
