/*
 * Calls LivePublishFragment2.onCameraErrorConfirmed with the dialog whenever the dialog it is
 * attached to is dismissed.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.DialogInterface;

final class LivePublishFragment2DismissListener implements android.content.DialogInterface.OnDismissListener {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2DismissListener(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static android.content.DialogInterface.OnDismissListener create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2DismissListener(livePublishFragment2);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whether by button, back press or outside touch, because
        // OnDismissListener does not report the cause.
        this.fragment.onCameraErrorConfirmed(dialogInterface);
    }
}
