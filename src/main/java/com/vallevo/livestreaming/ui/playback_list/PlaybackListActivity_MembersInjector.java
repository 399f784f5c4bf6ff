/*
 * Fills the dependencies that a playback list activity inherits from its MVP base activity. It
 * holds four providers: one each for the group repository, the broadcast repository, the IM
 * notification manager and the session manager. On injectMembers it hands each provider to the
 * matching static inject method of the base activity's injector.
 */
package com.vallevo.livestreaming.ui.playback_list;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class PlaybackListActivity_MembersInjector implements MembersInjector<PlaybackListActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  /**
   * Despite its name, this supplies the IMNotificationManager and feeds
   * injectIMNotificationManager.
   */
  private final Provider<IMNotificationManager> tokenProvider;

  /**
   * Supplies the SessionManager that is passed to injectTokenUtils.
   */
  private final Provider<SessionManager> utilsProvider;

  public PlaybackListActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> tokenProvider,
      Provider<SessionManager> utilsProvider) {  
    // Like any Java assert, these checks run only when the JVM has assertions enabled; otherwise a
    // null provider is accepted and stored here.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;    
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;    
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;    
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;  
  }

  public static MembersInjector<PlaybackListActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> tokenProvider,
      Provider<SessionManager> utilsProvider) {  
    return new PlaybackListActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, tokenProvider, utilsProvider);
  }

  @Override
  public void injectMembers(PlaybackListActivity instance) {  
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, tokenProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
  }
}
