/*
 * Injects a ScannerActivity from five Dagger providers: four for fields of its MVP base class and
 * one for its own event bus. The base fields are set through the static helpers of
 * BaseMvpActivity_MembersInjector, so this class does not depend on how they are stored. The event
 * bus is assigned directly. injectMembers calls each provider's get() once.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Fills ScannerActivity's fields: the four base-class fields first, then its event bus.
 */
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  /**
   * Supplies the SessionManager that the base class receives through injectTokenUtils.
   */
  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ScannerActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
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

  public static MembersInjector<ScannerActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {
    return new ScannerActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // A null activity is rejected before any provider or field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the event bus and leaves the four base fields as they are.
   */
  public static void injectEventBus(ScannerActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
