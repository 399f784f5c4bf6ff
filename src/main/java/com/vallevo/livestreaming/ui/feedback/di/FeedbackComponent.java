package com.vallevo.livestreaming.ui.feedback.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.feedback.FeedBackActivity;
import com.vallevo.livestreaming.ui.feedback.FeedbackFragment;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;

/**
 * Injects the feedback screen and exposes its presenter. Shared objects come from
 * ApplicationComponent, which must be set before build.
 */
@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = ApplicationComponent.class)
public interface FeedbackComponent {

    void inject(FeedBackActivity feedBackActivity);

    /**
     * The fragment gets the bus and NetUtils; its presenter comes from presenter() instead of
     * field injection.
     */
    void inject(FeedbackFragment feedbackFragment);

    /**
     * Unscoped: each call builds a new presenter.
     */
    FeedbackPresenter presenter();
}
