/*
 * Provider for the IM group id: each get() returns the module's stored string, and the static
 * helper calls the module with no provider object.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalSearchModule_ProvideImGroupIdFactory implements Factory<String> {
  private final LocalSearchModule module;

  public LocalSearchModule_ProvideImGroupIdFactory(LocalSearchModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // A module built with a null group id fails here with NullPointerException instead of reaching
    // GroupMemberSearchSource.
    return Preconditions.checkNotNull(module.provideImGroupId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(LocalSearchModule module) {  
    return new LocalSearchModule_ProvideImGroupIdFactory(module);
  }

  /** Proxies {@link LocalSearchModule#provideImGroupId()}. */
  public static String provideImGroupId(LocalSearchModule instance) {
    return instance.provideImGroupId();
  }
}
