/*
 * Produces ViewBigImagePresenterImpl instances. Each get builds a new presenter with the EventBus
 * from busProvider, then runs the members injector on it before returning it.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewBigImagePresenterFactory implements Factory<ViewBigImagePresenterImpl> {
  private final MembersInjector<ViewBigImagePresenterImpl> membersInjector;

  private final Provider<EventBus> busProvider;

  public ViewBigImagePresenterFactory(MembersInjector<ViewBigImagePresenterImpl> membersInjector, Provider<EventBus> busProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ViewBigImagePresenterImpl get() {
    // Nothing is cached here. Any reuse across calls has to come from a scoping wrapper around
    // this factory.
    return createPresenter();
  }

  public ViewBigImagePresenterImpl createPresenter() {
    // The constructor receives the bus first and field injection runs second, so the bus is
    // already in place when injected fields are set.
    return MembersInjectors.injectMembers(membersInjector, new ViewBigImagePresenterImpl(busProvider.get() ));
  }

  public static Factory<ViewBigImagePresenterImpl> create(MembersInjector<ViewBigImagePresenterImpl> membersInjector, Provider<EventBus> busProvider) {
    return new ViewBigImagePresenterFactory(membersInjector, busProvider);
  }
}
