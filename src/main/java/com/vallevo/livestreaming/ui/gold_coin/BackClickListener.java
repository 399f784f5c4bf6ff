/*
 * Closes the gold coin screen when the title bar's left button is tapped. It reports the click to
 * the GrowingIO agent first, then calls the activity's onBackClicked, which finishes the activity.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BackClickListener implements View.OnClickListener {
    private final GoldCoinActivity activity;

    private BackClickListener(final GoldCoinActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances are only built here.
     */
    public static View.OnClickListener create(GoldCoinActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        activity.onBackClicked(view);
    }
}
