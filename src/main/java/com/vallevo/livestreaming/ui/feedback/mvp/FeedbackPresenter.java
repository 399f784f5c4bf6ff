package com.vallevo.livestreaming.ui.feedback.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter of the feedback screen.
 */
public interface FeedbackPresenter extends MvpPresenter<FeedbackView> {
}
