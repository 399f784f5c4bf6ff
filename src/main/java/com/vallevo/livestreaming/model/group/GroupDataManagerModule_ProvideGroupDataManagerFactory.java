/*
 * Dagger factory for GroupDataManager. Each get() reads the current values from the adapter,
 * storage and debug-flag providers and passes them to
 * GroupDataManagerModule.provideGroupDataManager. It throws NullPointerException if that method
 * returns null. Nothing is cached in this class, so every get() runs the module method again.
 */
package com.vallevo.livestreaming.model.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class GroupDataManagerModule_ProvideGroupDataManagerFactory implements Factory<GroupDataManager> {
  private final GroupDataManagerModule module;
  private final Provider<RestAdapter> yoloRestAdapterProvider;
  private final Provider<com.g.a.c.d_2> storIOSQLiteProvider;
  private final Provider<Boolean> debugGroupDataManagerProvider;

  public GroupDataManagerModule_ProvideGroupDataManagerFactory(
      GroupDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.g.a.c.d_2> storIOSQLiteProvider,
      Provider<Boolean> debugGroupDataManagerProvider) {
    // Only enforced when Java assertions are enabled; otherwise a null argument is stored as is.
    assert module != null;
    this.module = module;
    assert yoloRestAdapterProvider != null;
    this.yoloRestAdapterProvider = yoloRestAdapterProvider;
    assert storIOSQLiteProvider != null;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
    assert debugGroupDataManagerProvider != null;
    this.debugGroupDataManagerProvider = debugGroupDataManagerProvider;
  }

  @Override
  public GroupDataManager get() {
    GroupDataManager provided =
        module.provideGroupDataManager(
            yoloRestAdapterProvider.get(),
            storIOSQLiteProvider.get(),
            debugGroupDataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<GroupDataManager> create(
      GroupDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.g.a.c.d_2> storIOSQLiteProvider,
      Provider<Boolean> debugGroupDataManagerProvider) {
    return new GroupDataManagerModule_ProvideGroupDataManagerFactory(
        module,
        yoloRestAdapterProvider,
        storIOSQLiteProvider,
        debugGroupDataManagerProvider);
  }
}
