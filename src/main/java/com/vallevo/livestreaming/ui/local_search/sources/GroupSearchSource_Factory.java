/*
 * Creates a fresh GroupSearchSource on each get() from the current ChatRepository, and newInstance
 * builds one from a repository already held; neither caches its result.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.evrovel.im.core.ChatRepository;

public final class GroupSearchSource_Factory implements Factory<GroupSearchSource> {
  private final Provider<ChatRepository> imProviderProvider;

  public GroupSearchSource_Factory(Provider<ChatRepository> imProviderProvider) {  
    assert imProviderProvider != null;
    this.imProviderProvider = imProviderProvider;
  }

  @Override
  public GroupSearchSource get() {  
    // In this screen's component, the ChatRepository provider rejects a null repository before it
    // reaches this point.
    return new GroupSearchSource(imProviderProvider.get());
  }

  public static Factory<GroupSearchSource> create(Provider<ChatRepository> imProviderProvider) {  
    return new GroupSearchSource_Factory(imProviderProvider);
  }

  /** Proxies {@link GroupSearchSource#GroupSearchSource(ChatRepository)}. */
  public static GroupSearchSource newInstance(ChatRepository imProvider) {
    return new GroupSearchSource(imProvider);
  }
}
