/*
 * Runnable that calls LivePublishFragment2.showCameraErrorDialog when run, so the call can be
 * posted and carried out later.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

final class LivePublishFragment2Runnable implements Runnable {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2Runnable(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static Runnable create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2Runnable(livePublishFragment2);
    }

    @Override
    public void run() {
        // Executes on whichever thread runs this Runnable. No thread switch happens here.
        this.fragment.showCameraErrorDialog();
    }
}
