package com.vallevo.common.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory of {@link ModelBaseModule#provideEventBus}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ModelBaseModule module;

  public EventBusModule_ProvideEventBusFactory(ModelBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(ModelBaseModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  /** Proxies {@link ModelBaseModule#provideEventBus}. */
  public static EventBus proxyProvideEventBus(ModelBaseModule instance) {
    // Calls the module directly, with no null check and no scoping.
    return instance.provideEventBus();
  }
}
