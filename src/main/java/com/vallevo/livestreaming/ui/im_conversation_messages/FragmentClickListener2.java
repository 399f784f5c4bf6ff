/*
 * Click listener that first reports the click to the GrowingIO VdsAgent and then hands the clicked
 * view to the fragment's onSettingClicked.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FragmentClickListener2 implements View.OnClickListener {
    private final IMConversationMessagesFragment fragment;

    private FragmentClickListener2(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(IMConversationMessagesFragment fragment) {
        return new FragmentClickListener2(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reporting runs before the fragment's handler, so the click is recorded even if
        // onSettingClicked throws.
        VdsAgent.onClick(this, v);
        fragment.onSettingClicked(v);
    }
}
