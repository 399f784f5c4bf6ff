/*
 * MaterialDialog list callback that relays the chosen item to
 * LivePublishFragment2.onBackgroundOpSelected.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class LivePublishFragment2DialogCallback implements MaterialDialog.ListCallback {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2DialogCallback(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static MaterialDialog.ListCallback create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2DialogCallback(livePublishFragment2);
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        // All four arguments pass through unchanged, so the fragment chooses the action from the
        // position index i or from the item text.
        this.fragment.onBackgroundOpSelected(dialog, view, i, charSequence);
    }
}
