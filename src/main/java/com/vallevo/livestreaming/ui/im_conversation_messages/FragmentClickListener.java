/*
 * Click listener that routes a view click to the fragment's onBackClicked, reporting the click to
 * VdsAgent first.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FragmentClickListener implements View.OnClickListener {
    /**
     * The fragment whose onBackClicked receives every click.
     */
    private final IMConversationMessagesFragment fragment;

    private FragmentClickListener(IMConversationMessagesFragment iMConversationMessagesFragment) {
        this.fragment = iMConversationMessagesFragment;
    }

    /**
     * Returns a new listener on every call, bound to the given fragment.
     */
    public static View.OnClickListener create(IMConversationMessagesFragment iMConversationMessagesFragment) {
        return new FragmentClickListener(iMConversationMessagesFragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Runs before the fragment handler, so the agent sees the click even if onBackClicked
        // throws.
        VdsAgent.onClick(this, view);
        this.fragment.onBackClicked(view);
    }
}
