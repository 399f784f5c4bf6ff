/*
 * Click listener for the join-group introduction. It carries only the delegate, not a message,
 * records the tap with VdsAgent and then calls onIntroductionClick with the clicked view.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class IntroductionClickHandler implements View.OnClickListener {
    private final JoinGroupDelegate delegate;

    private IntroductionClickHandler(JoinGroupDelegate delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(JoinGroupDelegate delegate) {
        return new IntroductionClickHandler(delegate);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        delegate.onIntroductionClick(v);
    }
}
