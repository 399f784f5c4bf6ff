/*
 * Injects an IntroductionActivity's dependencies from four providers. The base activity's
 * repositories, notification manager and session manager go in through
 * BaseMvpActivity_MembersInjector, and then the activity's own groupRepo field is set. create
 * wraps the constructor, and the static injectGroupRepo sets that one field on its own.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionActivityMembersInjector implements MembersInjector<IntroductionActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> componentProvider;

  private final Provider<SessionManager> utilsProvider;

  /**
   * The asserts run only when the runtime enables assertions. With them off, a null provider is
   * stored and then fails with a NullPointerException at its first get() during injection.
   */
  public IntroductionActivityMembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> componentProvider, Provider<SessionManager> utilsProvider) {  
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<IntroductionActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> componentProvider, Provider<SessionManager> utilsProvider) {  
      return new IntroductionActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, componentProvider, utilsProvider);
  }

  @Override
  public void injectMembers(IntroductionActivity instance) {  
    // A null instance is rejected before any provider is asked for a value, with a message that
    // names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, componentProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    // groupRepoProvider.get() is called again here after the base injection already used it.
    // Whether the activity's field and the base field hold one instance or two therefore depends
    // on what that provider returns on each call.
    instance.groupRepo = groupRepoProvider.get();  }

  public static void injectGroupRepo(IntroductionActivity instance, Provider<GroupRepo> groupRepoProvider) {  
    instance.groupRepo = groupRepoProvider.get();
  }
}
