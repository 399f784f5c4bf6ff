/*
 * Dagger members injector for UserAvatarFragment holding four providers: event bus, resources,
 * GroupApi and ChatRepository. injectMembers routes to injectFragment, which null-checks the
 * fragment and then sets all four fields in a fixed order, with one provider get each. The four
 * static inject methods each set one field with no null check.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.group_info.GroupApi;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

/**
 * Fills the avatar fragment's injected fields.
 */
public final class UserAvatarMembersInjector implements MembersInjector<UserAvatarFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public UserAvatarMembersInjector(
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // Each assert guards one provider but only runs when assertions are enabled; with them off, a
    // null provider is stored and the failure appears as a NullPointerException at injection time.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public void injectMembers(UserAvatarFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<UserAvatarFragment> create(
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UserAvatarMembersInjector(
        busProvider, resourcesProvider, groupApiProvider, chatRepositoryProvider);
  }

  public void injectFragment(UserAvatarFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get throws, fields set before it keep their new values and later ones stay
    // as they were.
    fragment.bus = busProvider.get();
    fragment.resources = resourcesProvider.get();
    fragment.groupApi = groupApiProvider.get();
    fragment.chatRepository = chatRepositoryProvider.get();
  }

  /**
   * Passing a null instance here throws NullPointerException on the field write, not the message
   * from injectFragment.
   */
  public static void injectBus(UserAvatarFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(
      UserAvatarFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGroupApi(
      UserAvatarFragment instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }

  public static void injectChatRepository(
      UserAvatarFragment instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }
}
