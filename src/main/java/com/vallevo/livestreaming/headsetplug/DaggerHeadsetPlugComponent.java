/*
 * Builds the wiring that fills a HeadsetPlugReceiver's EventBus field from an
 * ApplicationComponent. The Builder must be given an ApplicationComponent before build(), which
 * throws otherwise. The constructor then creates an EventBus provider backed by that component and
 * hands it to HeadsetPlugReceiver_MembersInjector. injectMembers only delegates to that injector,
 * so each call re-reads the bus through the provider.
 */
package com.vallevo.livestreaming.headsetplug;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.app.di.ApplicationComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class DaggerHeadsetPlugComponent implements HeadsetPlugComponent {
  private Provider<EventBus> eventBusProvider;

  private MembersInjector<HeadsetPlugReceiver> headsetPlugReceiverMembersInjector;

  private DaggerHeadsetPlugComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider captures the builder's ApplicationComponent once and calls eventBus() on every
    // get(), so nothing is cached here. A null result fails with the message below instead of
    // being injected.
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.headsetPlugReceiverMembersInjector =
        HeadsetPlugReceiver_MembersInjector.create(eventBusProvider);
  }

  @Override
  public void injectMembers(HeadsetPlugReceiver target) {
    headsetPlugReceiverMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HeadsetPlugComponent build() {
      // A null argument is already rejected by applicationComponent(...), so this catches only a
      // builder that was never given one.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadsetPlugComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
