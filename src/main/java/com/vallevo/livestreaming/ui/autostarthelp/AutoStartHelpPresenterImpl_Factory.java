/*
 * Builds AutoStartHelpPresenterImpl for dependency injection. get() creates a presenter from the
 * bus, resources and Gson providers, then runs the members injector on it before returning it.
 * Each get() call makes a new presenter, so any sharing depends on whoever caches this factory.
 * create is a static shorthand for the constructor.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AutoStartHelpPresenterImpl_Factory
    implements Factory<AutoStartHelpPresenterImpl> {
  /**
   * Applied to each new presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<AutoStartHelpPresenterImpl>
      autoStartHelpPresenterImplMembersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Gson> gsonProvider;

  public AutoStartHelpPresenterImpl_Factory(
      MembersInjector<AutoStartHelpPresenterImpl> autoStartHelpPresenterImplMembersInjector,
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider fails on the
    // first get().
    assert autoStartHelpPresenterImplMembersInjector != null;
    this.autoStartHelpPresenterImplMembersInjector = autoStartHelpPresenterImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AutoStartHelpPresenterImpl get() {
    // Providers are called in constructor argument order, bus then resources then Gson; the
    // injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        autoStartHelpPresenterImplMembersInjector,
        new AutoStartHelpPresenterImpl(
            busProvider.get(), resourcesProvider.get(), gsonProvider.get()));
  }

  public static Factory<AutoStartHelpPresenterImpl> create(
      MembersInjector<AutoStartHelpPresenterImpl> autoStartHelpPresenterImplMembersInjector,
      Provider<EventBus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new AutoStartHelpPresenterImpl_Factory(
        autoStartHelpPresenterImplMembersInjector, busProvider, resourcesProvider, gsonProvider);
  }
}
