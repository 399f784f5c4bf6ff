/*
 * Makes a new FeedbackPresenterImpl on every get, using the event bus the provider returns at that
 * call. It then runs the members injector over the new presenter and returns the result. In
 * DaggerFeedbackComponent the injector is the no-op one, so the constructor alone sets the
 * presenter up.
 */
package com.vallevo.livestreaming.ui.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedbackPresenterImpl_Factory implements Factory<FeedbackPresenterImpl> {
  private final MembersInjector<FeedbackPresenterImpl> feedbackPresenterImplMembersInjector;
  private final Provider<EventBus> busProvider;

  public FeedbackPresenterImpl_Factory(MembersInjector<FeedbackPresenterImpl> feedbackPresenterImplMembersInjector, Provider<EventBus> busProvider) {
    assert feedbackPresenterImplMembersInjector != null;
    this.feedbackPresenterImplMembersInjector = feedbackPresenterImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public FeedbackPresenterImpl get() {
    // Nothing is cached, so two gets give two distinct presenters.
    return MembersInjectors.injectMembers(feedbackPresenterImplMembersInjector, new FeedbackPresenterImpl(busProvider.get()));
  }

  public static Factory<FeedbackPresenterImpl> create(MembersInjector<FeedbackPresenterImpl> feedbackPresenterImplMembersInjector, Provider<EventBus> busProvider) {
    return new FeedbackPresenterImpl_Factory(feedbackPresenterImplMembersInjector, busProvider);
  }
}
