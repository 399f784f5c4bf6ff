/*
 * Connects AutoStartHelpModule to the provider graph. It keeps the module and three providers, and
 * on each get() it pulls an EventBus, Resources and Gson, passes them to the module's provides
 * method and rejects a null result. DaggerAutoStartHelpComponent builds it through create() and
 * calls get() from presenter().
 */
package com.vallevo.livestreaming.ui.autostarthelp.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AutoStartHelpModule_ProvideAutoStartHelpPresenterFactory implements Factory<AutoStartHelpPresenter> {
  private final AutoStartHelpModule module;
  private final Provider<EventBus> busProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Gson> gsonProvider;

  public AutoStartHelpModule_ProvideAutoStartHelpPresenterFactory(
      AutoStartHelpModule module, Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public AutoStartHelpPresenter get() {  
    // Every call pulls fresh values from the three providers and builds a new presenter. A null
    // return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAutoStartHelpPresenter(busProvider.get(), resourcesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoStartHelpPresenter> create(
      AutoStartHelpModule module, Provider<EventBus> busProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {  
    return new AutoStartHelpModule_ProvideAutoStartHelpPresenterFactory(module, busProvider, resourcesProvider, gsonProvider);
  }

  /** Proxies {@link AutoStartHelpModule#provideAutoStartHelpPresenter(EventBus, Resources, Gson)}. */
  public static AutoStartHelpPresenter proxyProvideAutoStartHelpPresenter(
      AutoStartHelpModule instance, EventBus bus, Resources resources, Gson gson) {
    // Unlike get(), this skips the null check and takes the dependencies directly instead of
    // through providers.
    return instance.provideAutoStartHelpPresenter(bus, resources, gson);
  }
}
