/*
 * Dagger factory that produces a LocationRepository on each get call by asking
 * LocationModule.provideRepository with the current Context and Gson from their providers. The
 * constructor asserts that all three dependencies are present; create is the static entry point,
 * and proxyProvideRepository calls the module method directly, without going through the
 * providers.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public LocationRepository_Factory(LocationModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationRepository get() {  
    // A null from the module is turned into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(module.provideRepository(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(LocationModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new LocationRepository_Factory(module, contextProvider, gsonProvider);
  }

  public static LocationRepository proxyProvideRepository(LocationModule instance, Context context, Gson gson) {  
    return instance.provideRepository(context, gson);
  }
}
