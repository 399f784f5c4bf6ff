/*
 * Dagger injector that fills a PaidGroupInvitationActivity's fields from five providers. Four go
 * to base-class fields through BaseMvpActivity_MembersInjector, and the EventBus is assigned
 * directly to the activity's package-private eventBus field. create is the factory that builds the
 * injector, and injectEventBus sets only the bus.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class PaidGroupInvitationActivityMembersInjector implements MembersInjector<PaidGroupInvitationActivity> {
  private final Provider<GroupRepo> userRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> apiProvider;
  private final Provider<SessionManager> utilsProvider;
  private final Provider<EventBus> busProvider;

  public PaidGroupInvitationActivityMembersInjector(
      Provider<GroupRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> busProvider) {  
    // The assert statements run only when assertions are enabled in the JVM; otherwise null
    // providers are stored unchecked.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PaidGroupInvitationActivity> create(
      Provider<GroupRepo> userRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> apiProvider,
      Provider<SessionManager> utilsProvider,
      Provider<EventBus> busProvider) {  
      return new PaidGroupInvitationActivityMembersInjector(
      userRepoProvider, broadcastRepoProvider, apiProvider, utilsProvider, busProvider);
  }

  @Override
  public void injectMembers(PaidGroupInvitationActivity instance) {
    // A null target fails fast with an explicit message instead of failing later inside a provider
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each step reads its provider at injection time, so the values are whatever the providers
    // return when injectMembers runs, not when the injector was built.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, userRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.eventBus = busProvider.get();
  }

  /**
   * Lets callers set just the bus, for example on an instance whose other fields are already in
   * place.
   */
  public static void injectEventBus(PaidGroupInvitationActivity instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}
