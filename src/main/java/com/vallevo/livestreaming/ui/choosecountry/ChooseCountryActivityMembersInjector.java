/*
 * Dagger members injector that fills an activity's injected fields from five providers. Four of
 * them go through the base activity's static injectors, and the event bus is written straight into
 * the activity's package-private eventBus field. The constructor and create only store the
 * providers; each call to injectMembers resolves every provider again with get.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCountryActivityMembersInjector implements MembersInjector<ChooseCountryActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> eventBusProvider;

  public ChooseCountryActivityMembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {  
    // These are plain asserts, so a null provider fails here only when assertions are enabled;
    // otherwise it fails later, when get is called on it.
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

  public static MembersInjector<ChooseCountryActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {  
      return new ChooseCountryActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ChooseCountryActivity instance) {  
    // A null instance is rejected at once with a NullPointerException, before any field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base-class fields are filled first, then this class's own eventBus field.
      BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
      BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
      BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
      BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
      instance.eventBus = eventBusProvider.get();
    }
  }

  /**
   * Sets only the event bus and leaves the base-class fields alone; a null instance throws a
   * NullPointerException on the field write.
   */
  public static void injectEventBus(ChooseCountryActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }

}
