/*
 * Shows the signed-in user's feedback conversation. onCreate places a FeedbackFragment over the
 * content area. initializeInjector builds a FeedbackComponent from the application component and
 * injects this activity. getComponent hands that same component to code that reaches the activity
 * through HasComponent.
 */
package com.vallevo.livestreaming.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.feedback.di.DaggerFeedbackComponent;
import com.vallevo.livestreaming.ui.feedback.di.FeedbackComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the feedback conversation. Each signed-in user has one conversation, kept under an id
 * made from the user's uid.
 */
public class FeedBackActivity extends BaseYoloActivity implements HasComponent<FeedbackComponent> {

    /**
     * Set by the component's inject call in initializeInjector.
     */
    @Inject
    EventBus mBus;
    /**
     * Built once per activity instance in initializeInjector; getComponent returns null before
     * that.
     */
    FeedbackComponent mFeedbackComponent;

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    /**
     * May return null while injection has not yet run, which is why the return is marked Nullable.
     */
    @Override
    protected @Nullable EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity gets back the fragment the fragment manager saved, so adding it only
        // on a fresh start keeps one FeedbackFragment after rotation.
        if (savedInstanceState == null) {
            // The conversation id is the uid with a feedback_ prefix, so a uid of 42 gives
            // feedback_42.
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content,
                            FeedbackFragment.newInstance("feedback_" + ValleVoApp.selfUid())));
        }
    }

    @Override
    protected void initializeInjector() {
        // build() throws IllegalStateException when no application component is set; the feedback
        // module falls back to a new instance.
        mFeedbackComponent = DaggerFeedbackComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        // Sets mBus and the base activity's fields through FeedBackActivity_MembersInjector.
        mFeedbackComponent.inject(this);
    }

    @Override
    public FeedbackComponent getComponent() {
        return mFeedbackComponent;
    }
}
