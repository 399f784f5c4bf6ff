/*
 * Dagger factory that builds a new PaidGroupInvitationPresenter on each get(). It pulls the event
 * bus, group api, chat repository and user info api from their providers and passes them to the
 * package-private constructor. It then runs the members injector on the new instance before
 * returning it. No instance is kept here, so two calls yield two presenters.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import tv.evrovel.im.core.ChatRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaidGroupInvitationPresenterFactory implements Factory<PaidGroupInvitationPresenter> {
  private final MembersInjector<PaidGroupInvitationPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ChatRepository> imServiceProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public PaidGroupInvitationPresenterFactory(MembersInjector<PaidGroupInvitationPresenter> membersInjector, Provider<EventBus> busProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> imServiceProvider, Provider<UserInfoApi> userInfoApiProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert imServiceProvider != null;
    this.imServiceProvider = imServiceProvider;
    assert userInfoApiProvider != null;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public PaidGroupInvitationPresenter get() {  
    // Constructor injection happens first and member injection second, so any injected fields are
    // set on an already constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new PaidGroupInvitationPresenter(busProvider.get(), groupApiProvider.get(), imServiceProvider.get(), userInfoApiProvider.get()));
  }

  public static Factory<PaidGroupInvitationPresenter> create(MembersInjector<PaidGroupInvitationPresenter> membersInjector, Provider<EventBus> busProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> imServiceProvider, Provider<UserInfoApi> userInfoApiProvider) {  
    return new PaidGroupInvitationPresenterFactory(membersInjector, busProvider, groupApiProvider, imServiceProvider, userInfoApiProvider);
  }
}
