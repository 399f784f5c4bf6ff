/*
 * Dagger factory that builds a SplashPresenter on each get call. The constructor and create only
 * store a members injector and seven providers; get reads every provider once, passes the values
 * in the presenter constructor's parameter order, then runs the members injector on the new
 * instance before returning it. Nothing is cached, so each get yields a separate presenter.
 */
package com.vallevo.livestreaming.ui.splash;

import android.content.Context;

import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<String> versionNameProvider;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<CommonApi> commonApiProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the SessionManager that the presenter keeps as sessionStore.
   */
  private final Provider<SessionManager> utilsProvider;
  private final Provider<NetUtils> netUtilsProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector, 
      Provider<String> versionNameProvider, 
      Provider<AuthRepo> authRepoProvider, 
      Provider<CommonApi> commonApiProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Context> contextProvider, 
      Provider<SessionManager> utilsProvider, 
      Provider<NetUtils> netUtilsProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert versionNameProvider != null;
    this.versionNameProvider = versionNameProvider;
    assert authRepoProvider != null;
    this.authRepoProvider = authRepoProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert netUtilsProvider != null;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Values are passed in the constructor's order; the String from versionNameProvider fills the
    // @Named("NAME_VERSION") parameter.
    SplashPresenter instance = new SplashPresenter(
        versionNameProvider.get(), 
        authRepoProvider.get(), 
        commonApiProvider.get(), 
        eventBusProvider.get(), 
        contextProvider.get(), 
        utilsProvider.get(), 
        netUtilsProvider.get());
    // Member injection happens after construction, so injected fields and methods are not yet
    // available inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector, 
      Provider<String> versionNameProvider, 
      Provider<AuthRepo> authRepoProvider, 
      Provider<CommonApi> commonApiProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Context> contextProvider, 
      Provider<SessionManager> utilsProvider, 
      Provider<NetUtils> netUtilsProvider) {  
    // Each call returns a new factory around the given providers.
    return new SplashPresenter_Factory(membersInjector, versionNameProvider, authRepoProvider, commonApiProvider, eventBusProvider, contextProvider, utilsProvider, netUtilsProvider);
  }
}
