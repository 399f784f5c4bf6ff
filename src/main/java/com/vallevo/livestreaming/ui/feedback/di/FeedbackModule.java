/*
 * Binds FeedbackPresenter to FeedbackPresenterImpl by returning the injected implementation
 * unchanged.
 */
package com.vallevo.livestreaming.ui.feedback.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.feedback.FeedbackPresenterImpl;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;

@Module
public class FeedbackModule {

    @Provides
    FeedbackPresenter provideFeedbackPresenter(FeedbackPresenterImpl feedbackPresenter) {
        return feedbackPresenter;
    }
}
