/*
 * Dagger factory for GroupApi. On every call, get() takes a fresh value from each of its three
 * providers and passes them to GroupDataManagerModule.provideGroupApi. A null result is turned
 * into a NullPointerException because that provider method is not marked nullable. This class
 * keeps no instance, so each get() calls the module again.
 */
package com.vallevo.livestreaming.model.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class GroupDataManagerModule_ProvideGroupApiFactory implements Factory<GroupApi> {
  private final GroupDataManagerModule module;
  private final Provider<RestAdapter> yoloRestAdapterProvider;
  private final Provider<com.g.a.c.d_2> storIOSQLiteProvider;
  private final Provider<Boolean> debugGroupDataManagerProvider;

  public GroupDataManagerModule_ProvideGroupApiFactory(
      GroupDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.g.a.c.d_2> storIOSQLiteProvider,
      Provider<Boolean> debugGroupDataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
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
  public GroupApi get() {
    GroupApi provided =
        module.provideGroupApi(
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
   * Static entry point that just calls the constructor with the same arguments.
   */
  public static Factory<GroupApi> create(
      GroupDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.g.a.c.d_2> storIOSQLiteProvider,
      Provider<Boolean> debugGroupDataManagerProvider) {
    return new GroupDataManagerModule_ProvideGroupApiFactory(
        module,
        yoloRestAdapterProvider,
        storIOSQLiteProvider,
        debugGroupDataManagerProvider);
  }
}
