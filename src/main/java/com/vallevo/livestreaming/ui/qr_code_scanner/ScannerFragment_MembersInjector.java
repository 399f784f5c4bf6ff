/*
 * Keeps one Dagger provider for each injected field of ScannerFragment. In injectMembers it calls
 * get() on each provider once and assigns the result straight to the package-visible field. The
 * constructor only stores the providers, so nothing is fetched before injection. The four static
 * inject methods each set one field from a provider that is passed in.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner;

import android.content.res.Resources;

import com.vallevo.livestreaming.model.group_info.GroupApi;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

/**
 * Sets ScannerFragment's bus, resources, group API and IM client from the providers.
 */
public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<ChatRepository> imClientProvider;

  public ScannerFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> imClientProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert imClientProvider != null;
    this.imClientProvider = imClientProvider;
  }

  public static MembersInjector<ScannerFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<GroupApi> groupApiProvider, Provider<ChatRepository> imClientProvider) {
    return new ScannerFragment_MembersInjector(eventBusProvider, resourcesProvider, groupApiProvider, imClientProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ScannerFragment.onCreate reads eventBus, groupApi and imClient to build its helper, so
    // injection has to finish before then.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.groupApi = groupApiProvider.get();
    instance.imClient = imClientProvider.get();
  }

  public static void injectEventBus(ScannerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ScannerFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGroupApi(ScannerFragment instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }

  public static void injectImClient(ScannerFragment instance, Provider<ChatRepository> imClientProvider) {
    instance.imClient = imClientProvider.get();
  }
}
