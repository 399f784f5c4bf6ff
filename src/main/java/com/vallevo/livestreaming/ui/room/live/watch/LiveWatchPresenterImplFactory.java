/*
 * Builds LiveWatchPresenterImpl for Dagger: get calls the constructor with a bus and a context
 * taken from the providers, then runs the members injector on the result. Every call makes a new
 * presenter; the factory keeps no instance.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class LiveWatchPresenterImplFactory implements Factory<LiveWatchPresenterImpl> {

  private final MembersInjector<LiveWatchPresenterImpl> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  @Override
  public LiveWatchPresenterImpl get() {
    return newInstance();
  }

  public LiveWatchPresenterImplFactory(
      MembersInjector<LiveWatchPresenterImpl> membersInjector,
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public LiveWatchPresenterImpl newInstance() {
    // Provider values are read in constructor order, bus first and then context.
    return MembersInjectors.injectMembers(membersInjector, new LiveWatchPresenterImpl(
            busProvider.get(),
        contextProvider.get()));
  }

  public static Factory<LiveWatchPresenterImpl> create(
      MembersInjector<LiveWatchPresenterImpl> membersInjector,
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider) {
    return new LiveWatchPresenterImplFactory(membersInjector, busProvider, contextProvider);
  }
}
