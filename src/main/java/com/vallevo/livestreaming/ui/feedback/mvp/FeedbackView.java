package com.vallevo.livestreaming.ui.feedback.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View of the feedback conversation; the conversation itself is kept by the feedback SDK.
 */
public interface FeedbackView extends MvpView {
}
