/*
 * Supplies a LiveWatchFragment with three dependencies from its providers: the EventBus, a
 * GroupApi and a ChatRepository. injectMembers casts its argument and defers to injectFragment.
 * injectFragment throws NullPointerException on a null fragment, then assigns all three fields,
 * asking each provider once per call. The static injectBus, injectGroupApi and
 * injectChatRepository each set one field from a provider the caller passes in.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveWatchFragment_MembersInjector implements MembersInjector {
  private final Provider<org.greenrobot.eventbus.EventBus> busProvider;

  private final Provider<com.vallevo.livestreaming.model.group_info.GroupApi> groupApiProvider;

  private final Provider<tv.evrovel.im.core.ChatRepository> chatRepositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((LiveWatchFragment) instance);
  }

  public LiveWatchFragment_MembersInjector(
      Provider<org.greenrobot.eventbus.EventBus> busProvider,
      Provider<com.vallevo.livestreaming.model.group_info.GroupApi> groupApiProvider,
      Provider<tv.evrovel.im.core.ChatRepository> chatRepositoryProvider) {
    // These asserts check only when assertions are enabled, so otherwise a null provider first
    // shows up as a NullPointerException at injection time.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<LiveWatchFragment> create(
      Provider<org.greenrobot.eventbus.EventBus> busProvider,
      Provider<com.vallevo.livestreaming.model.group_info.GroupApi> groupApiProvider,
      Provider<tv.evrovel.im.core.ChatRepository> chatRepositoryProvider) {
    return new LiveWatchFragment_MembersInjector(busProvider, groupApiProvider, chatRepositoryProvider);
  }

  public void injectFragment(LiveWatchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order bus, groupApi, chatRepository; if a provider throws, the fields
    // before it stay set and the later ones stay unset.
    instance.bus = busProvider.get();
    instance.groupApi = groupApiProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectBus(
      LiveWatchFragment instance, Provider<org.greenrobot.eventbus.EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectGroupApi(
      LiveWatchFragment instance,
      Provider<com.vallevo.livestreaming.model.group_info.GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }

  /**
   * There is no null check on instance.
   */
  public static void injectChatRepository(
      LiveWatchFragment instance,
      Provider<tv.evrovel.im.core.ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }
}
