/*
 * Provider for the exclude-self flag: each get() asks the module for its boolean and boxes it,
 * while the static method calls the module directly with no provider.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalSearchModule_ProvideExcludeSelfFactory implements Factory<Boolean> {
  private final LocalSearchModule module;

  public LocalSearchModule_ProvideExcludeSelfFactory(LocalSearchModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The primitive is autoboxed, so this null check can never fail.
    return Preconditions.checkNotNull(module.provideExcludeSelf(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(LocalSearchModule module) {  
    return new LocalSearchModule_ProvideExcludeSelfFactory(module);
  }

  /** Proxies {@link LocalSearchModule#provideExcludeSelf()}. */
  public static boolean provideExcludeSelf(LocalSearchModule instance) {
    return instance.provideExcludeSelf();
  }
}
