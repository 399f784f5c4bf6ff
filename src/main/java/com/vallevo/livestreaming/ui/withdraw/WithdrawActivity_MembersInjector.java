/*
 * A Dagger members injector that fills the injected fields of a WithdrawActivity from five
 * providers. The constructor, or the static create factory, only stores the providers. Each
 * injectMembers call then resolves them: the four fields the activity inherits are set through
 * BaseMvpActivity_MembersInjector, and the activity's own eventBus field is set directly from
 * busProvider. injectActivityBus sets eventBus alone from whichever provider it is given.
 */
package com.vallevo.livestreaming.ui.withdraw;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

public final class WithdrawActivity_MembersInjector
    implements MembersInjector<WithdrawActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> yoloApiProvider;

  private final Provider<SessionManager> commonUtilsProvider;

  private final Provider<EventBus> busProvider;

  public WithdrawActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> yoloApiProvider,
      Provider<SessionManager> commonUtilsProvider,
      Provider<EventBus> busProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls it.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert yoloApiProvider != null;
    this.yoloApiProvider = yoloApiProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> yoloApiProvider,
      Provider<SessionManager> commonUtilsProvider,
      Provider<EventBus> busProvider) {
    return new WithdrawActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        yoloApiProvider,
        commonUtilsProvider,
        busProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // A null activity is rejected with an explicit message before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields go through the base class's injector, so this order matches how
    // BaseMvpActivity's own fields are filled before the subclass field.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, yoloApiProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, commonUtilsProvider);
    // busProvider.get() is called on every injection, so whether activities share one EventBus
    // depends on how that provider is scoped.
    instance.eventBus = busProvider.get();
  }

  public static void injectActivityBus(WithdrawActivity instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }
}
