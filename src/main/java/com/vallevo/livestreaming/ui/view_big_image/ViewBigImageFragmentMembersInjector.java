/*
 * Injects the fragment's four fields. The constructor stores one provider per field, and create
 * wraps that constructor. injectMembers first rejects a null target with a NullPointerException,
 * then calls get on each provider in turn and assigns the result. The static inject methods set
 * one field each, for callers that inject members one at a time.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.group_info.GroupApi;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

/**
 * Sets bus, resources, groupApi and chatRepository, each from its own provider.
 */
public final class ViewBigImageFragmentMembersInjector implements MembersInjector<ViewBigImageFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ViewBigImageFragmentMembersInjector(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> chatRepositoryProvider) {
    // These asserts catch null providers only when assertions are enabled. Otherwise the failure
    // appears at the first get in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ViewBigImageFragment> create(Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new ViewBigImageFragmentMembersInjector(busProvider, resourcesProvider, groupApiProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewBigImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is not set here. injectDependencies takes it from the component after this
    // method runs.
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
    instance.groupApi = groupApiProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
  }

  /**
   * Each static setter calls get on the given provider once per call, so the provider's scope
   * decides whether instances are shared.
   */
  public static void injectBus(ViewBigImageFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectResources(ViewBigImageFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGroupApi(ViewBigImageFragment instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }

  public static void injectChatRepository(ViewBigImageFragment instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }
}
