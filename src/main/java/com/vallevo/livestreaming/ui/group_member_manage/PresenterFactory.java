/*
 * Dagger factory that produces a GroupMemberManagePresenter. It holds one provider for each
 * constructor argument plus a members injector. On each request it pulls a value from every
 * provider, constructs the presenter and runs the injector over it. Nothing is cached here; the
 * component wraps this factory in DoubleCheck, so any reuse of one instance happens there.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;

import org.greenrobot.eventbus.EventBus;

public final class PresenterFactory implements Factory<GroupMemberManagePresenter> {
  private final MembersInjector<GroupMemberManagePresenter> membersInjector;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ChatRepository> imProvider;

  private final Provider<UserInfoProvider> sessionProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public PresenterFactory(
      MembersInjector<GroupMemberManagePresenter> membersInjector,
      Provider<FriendRepo> friendRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ChatRepository> imProvider,
      Provider<UserInfoProvider> sessionProvider,
      Provider<GroupRepo> groupRepoProvider) {
    // These asserts are checked only when JVM assertions are enabled; without them a null provider
    // is stored and only shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert imProvider != null;
    this.imProvider = imProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
  }

  @Override
  public GroupMemberManagePresenter get() {
    return createPresenter();
  }

  /**
   * Every call builds a new presenter. Arguments go to the constructor in a fixed order: friend
   * repo, event bus, group API, chat repository, user info provider, group repo.
   * MembersInjectors.injectMembers then returns that same instance after injecting it, which does
   * nothing with the component's noOp injector.
   */
  public GroupMemberManagePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupMemberManagePresenter(
            friendRepoProvider.get(),
            eventBusProvider.get(),
            groupApiProvider.get(),
            imProvider.get(),
            sessionProvider.get(),
            groupRepoProvider.get()));
  }

  /**
   * Static entry point used by the component; it is the same as calling the constructor with these
   * seven arguments in this order.
   */
  public static Factory<GroupMemberManagePresenter> create(
      MembersInjector<GroupMemberManagePresenter> membersInjector,
      Provider<FriendRepo> friendRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ChatRepository> imProvider,
      Provider<UserInfoProvider> sessionProvider,
      Provider<GroupRepo> groupRepoProvider) {  
    return new PresenterFactory(
        membersInjector, friendRepoProvider, eventBusProvider, groupApiProvider, imProvider, sessionProvider, groupRepoProvider);
  }
}
