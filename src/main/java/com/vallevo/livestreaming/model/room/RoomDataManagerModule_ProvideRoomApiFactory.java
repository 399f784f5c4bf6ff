/*
 * A Dagger Factory for RoomApi. On each get() it takes a RestAdapter and a StorIOSQLite from its
 * providers, passes them to RoomDataManagerModule.provideRoomApi and returns the result. It
 * rejects null.
 */
package com.vallevo.livestreaming.model.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class RoomDataManagerModule_ProvideRoomApiFactory implements Factory<RoomApi> {
  private final RoomDataManagerModule module;

  private final Provider<RestAdapter> yoloRestAdapterProvider;

  private final Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider;

  public RoomDataManagerModule_ProvideRoomApiFactory(
      RoomDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider) {
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // argument is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert yoloRestAdapterProvider != null;
    this.yoloRestAdapterProvider = yoloRestAdapterProvider;
    assert storIOSQLiteProvider != null;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  /**
   * Both providers are queried on every call. Because the module returns the manager singleton,
   * each call after the first yields the same object.
   */
  @Override
  public RoomApi get() {
    RoomApi provided =
        module.provideRoomApi(yoloRestAdapterProvider.get(), storIOSQLiteProvider.get());
    // A null from the module becomes an exception here instead of being injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, including its asserts.
   */
  public static Factory<RoomApi> create(
      RoomDataManagerModule module,
      Provider<RestAdapter> yoloRestAdapterProvider,
      Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider) {
    return new RoomDataManagerModule_ProvideRoomApiFactory(
        module, yoloRestAdapterProvider, storIOSQLiteProvider);
  }
}
