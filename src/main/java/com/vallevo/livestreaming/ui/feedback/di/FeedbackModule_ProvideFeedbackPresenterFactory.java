/*
 * Supplies FeedbackPresenter by asking the implementation provider for a presenter on each get and
 * passing it to the module's provide method. The result is then checked for null before it is
 * returned. DaggerFeedbackComponent wraps FeedbackPresenterImpl_Factory in this, so each get
 * yields a fresh presenter.
 */
package com.vallevo.livestreaming.ui.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.feedback.FeedbackPresenterImpl;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;
  private final Provider<FeedbackPresenterImpl> feedbackPresenterProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(
      FeedbackModule module, Provider<FeedbackPresenterImpl> feedbackPresenterProvider) {
    assert module != null;
    this.module = module;
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // A null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFeedbackPresenter(feedbackPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackPresenter> create(
      FeedbackModule module, Provider<FeedbackPresenterImpl> feedbackPresenterProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, feedbackPresenterProvider);
  }
}
