/*
 * Presenter of the feedback screen whose only addition to BasePresenter is the event bus it
 * returns from getBus. The bus arrives through the injected constructor and never changes.
 */
package com.vallevo.livestreaming.ui.feedback;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackView> implements FeedbackPresenter {

    private final EventBus mBus;

    @Inject
    public FeedbackPresenterImpl(EventBus bus) {
        mBus = bus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return mBus;
    }
}
