/*
 * A Dagger Factory for RoomDataManager. Each get() pulls a RestAdapter and a StorIOSQLite from its
 * providers and passes them to RoomDataManagerModule.provideRoomDataManager. A null result is
 * turned into a NullPointerException.
 */
package com.vallevo.livestreaming.model.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class RoomDataManagerModule_ProvideRoomDataManagerFactory implements Factory<RoomDataManager> {
  private final RoomDataManagerModule module;

  private final Provider<RestAdapter> yoloRestAdapterProvider;

  private final Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider;

  public RoomDataManagerModule_ProvideRoomDataManagerFactory(
      RoomDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider) {
    // The null checks here are Java asserts, so they run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert yoloRestAdapterProvider != null;
    this.yoloRestAdapterProvider = yoloRestAdapterProvider;
    assert storIOSQLiteProvider != null;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override
  public RoomDataManager get() {
    // Both providers are queried on each call, but the module hands back the RoomDataManagerImpl
    // singleton, so later calls return the first instance.
    RoomDataManager provided =
        module.provideRoomDataManager(yoloRestAdapterProvider.get(), storIOSQLiteProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method that just calls the constructor.
   */
  public static Factory<RoomDataManager> create(
      RoomDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider) {
    return new RoomDataManagerModule_ProvideRoomDataManagerFactory(
        module, yoloRestAdapterProvider, storIOSQLiteProvider);
  }
}
