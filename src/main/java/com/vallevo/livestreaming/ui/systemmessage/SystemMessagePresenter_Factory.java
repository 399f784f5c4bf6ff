package com.vallevo.livestreaming.ui.systemmessage;

import com.vallevo.livestreaming.model.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SystemMessagePresenter_Factory implements Factory<SystemMessagePresenterImpl> {
  private final MembersInjector<SystemMessagePresenterImpl> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<CommonApi> commonApiProvider;

  public SystemMessagePresenter_Factory(
      MembersInjector<SystemMessagePresenterImpl> membersInjector,
      Provider<EventBus> busProvider,
      Provider<CommonApi> commonApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public SystemMessagePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SystemMessagePresenterImpl(busProvider.get(), commonApiProvider.get()));
  }

  public static Factory<SystemMessagePresenterImpl> create(
      MembersInjector<SystemMessagePresenterImpl> membersInjector,
      Provider<EventBus> busProvider,
      Provider<CommonApi> commonApiProvider) {
    return new SystemMessagePresenter_Factory(membersInjector, busProvider, commonApiProvider);
  }
}
