/*
 * Holds four providers and copies their values into an EditIntrodutionActivity each time
 * injectMembers runs. The group repository, broadcast repository, notification manager and session
 * manager go through BaseMvpActivity_MembersInjector's static methods, and the activity's own
 * groupRepo field is set from the same group provider. A fresh get is made on every provider at
 * each injection, so whether objects are shared depends entirely on the providers given to create.
 * injectGroupRepo performs only the last assignment, for callers that fill fields one at a time.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of an EditIntrodutionActivity: the base-class fields first, then the group
 * repository it declares.
 */
public final class EditIntrodutionActivity_MembersInjector implements MembersInjector<EditIntrodutionActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * shows up later as a NullPointerException inside injectMembers.
   */
  public EditIntrodutionActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider) {
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
  }

  public static MembersInjector<EditIntrodutionActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider) {
    return new EditIntrodutionActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider);
  }

  @Override
  public void injectMembers(EditIntrodutionActivity instance) {
    // A null activity fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    // groupRepoProvider is read a second time here, with its own get call, separate from the one
    // that filled the base-class field.
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectGroupRepo(EditIntrodutionActivity instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }
}
