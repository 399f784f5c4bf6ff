/*
 * Creates QrCodePresenter instances for any view type V that extends QrCodeBaseView. Each get
 * reads the event bus, GroupApi and Context providers in that order, constructs a new presenter
 * from them and then runs the members injector on it. Nothing is cached, so each call yields a
 * distinct presenter unless the caller wraps this factory.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.Context;

import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupQrCodePresenter_Factory<V extends QrCodeBaseView> implements dagger.internal.Factory<QrCodePresenter<V>> {
  private final dagger.MembersInjector<QrCodePresenter<V>> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<Context> contextProvider;  

  /**
   * Null arguments are caught only when assertions are enabled; otherwise the failure surfaces at
   * the first get.
   */
  public GroupQrCodePresenter_Factory(
      dagger.MembersInjector<QrCodePresenter<V>> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Context> contextProvider) {    
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public QrCodePresenter<V> get() {
    // Delegates to createPresenter, so get and a direct createPresenter call build presenters the
    // same way.
    return createPresenter();
  }
  
  public QrCodePresenter<V> createPresenter() {    
    // Constructor dependencies are read from the providers first; members are injected into the
    // new instance afterwards through MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new QrCodePresenter<V>(eventBusProvider.get(), groupApiProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that fixes V from the caller's target type. It returns a fresh, uncached
   * factory.
   */
  public static <V extends QrCodeBaseView> dagger.internal.Factory<QrCodePresenter<V>> create(
      dagger.MembersInjector<QrCodePresenter<V>> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Context> contextProvider) {    
    return new GroupQrCodePresenter_Factory<V>(membersInjector, eventBusProvider, groupApiProvider, contextProvider);
  }
}
