/*
 * Turns the module's presenter method into a provider: each get() first pulls an EventBus from the
 * stored provider, then asks the module for a presenter and rejects a null result.
 */
package com.vallevo.livestreaming.ui.group_kickout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GroupKickoutPresenterFactory implements Factory<GroupKickoutMvpPresenter> {
  private final GroupKickoutModule module;

  private final Provider<EventBus> eventBusProvider;

  public GroupKickoutPresenterFactory(
      GroupKickoutModule module, Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GroupKickoutMvpPresenter get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGroupKickoutPresenter(eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupKickoutMvpPresenter> create(
      GroupKickoutModule module, Provider<EventBus> eventBusProvider) {
    return new GroupKickoutPresenterFactory(module, eventBusProvider);
  }

  /**
   * Calls the module directly with a caller-supplied EventBus, skipping the provider and the null
   * check.
   */
  public static GroupKickoutMvpPresenter proxyProvidePresenter(
      GroupKickoutModule instance, EventBus eventBus) {
    return instance.provideGroupKickoutPresenter(eventBus);
  }
}
