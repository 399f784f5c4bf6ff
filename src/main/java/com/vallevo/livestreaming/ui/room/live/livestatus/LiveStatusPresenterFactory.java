/*
 * Dagger factory that builds LiveStatusPresenter instances. Each get() call constructs a new
 * presenter from the current values of the bus, broadcast repository and chat repository
 * providers. It then passes the presenter through the members injector before returning it. This
 * class caches no instance, so every call yields a separate presenter.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import tv.evrovel.im.core.ChatRepository;

public final class LiveStatusPresenterFactory implements Factory<LiveStatusPresenter> {
  private final MembersInjector<LiveStatusPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  private final Provider<BroadcastRepo> repoProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public LiveStatusPresenterFactory(
      MembersInjector<LiveStatusPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<BroadcastRepo> repoProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // These asserts only run when Java assertions are enabled. Without them, a null provider is
    // stored here and fails later, when createPresenter calls get() on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LiveStatusPresenter get() {
    return createPresenter();
  }

  /**
   * Constructor injection comes first. MembersInjectors.injectMembers then applies any field or
   * method injection to the new presenter and returns that same presenter.
   */
  public LiveStatusPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LiveStatusPresenter(
            busProvider.get(),
            repoProvider.get(),
            chatRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory; the
   * arguments are the same and have the same non-null requirement.
   */
  public static Factory<LiveStatusPresenter> create(
      MembersInjector<LiveStatusPresenter> membersInjector,
      Provider<EventBus> busProvider,
      Provider<BroadcastRepo> repoProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new LiveStatusPresenterFactory(
        membersInjector, busProvider, repoProvider, chatRepositoryProvider);
  }
}
