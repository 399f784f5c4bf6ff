/*
 * Fills the four injected fields of IMConversationsFragment (event bus, resources, group
 * repository and network utilities) from providers given at construction. injectMembers sets all
 * four in one call, while each static inject method sets one field from a provider passed in. The
 * fields are written directly, so they must stay visible to this package. get() runs on every
 * injection, so whether instances are shared between fragments is up to the providers.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.content.res.Resources;

import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.model.group_info.GroupRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IMConversationsFragmentMembersInjector implements MembersInjector<IMConversationsFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<NetUtils> netUtilsProvider;

  /**
   * These assert checks run only when assertions are enabled. Otherwise a null provider is stored
   * and fails later with a NullPointerException inside injectMembers.
   */
  public IMConversationsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<GroupRepo> groupRepoProvider, Provider<NetUtils> netUtilsProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert netUtilsProvider != null;
    this.netUtilsProvider = netUtilsProvider;
  }

  public static MembersInjector<IMConversationsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<GroupRepo> groupRepoProvider, Provider<NetUtils> netUtilsProvider) {
    return new IMConversationsFragmentMembersInjector(eventBusProvider, resourcesProvider, groupRepoProvider, netUtilsProvider);
  }

  @Override
  public void injectMembers(IMConversationsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no provider does
    // work whose result would be dropped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.groupRepo = groupRepoProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Sets only the event bus and calls its provider once; the other three fields keep whatever they
   * held.
   */
  public static void injectBus(IMConversationsFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(IMConversationsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGroupRepo(IMConversationsFragment instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectNetUtils(IMConversationsFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
