/*
 * Forwards each TransferState emitted by a live-event stream to the presenter's onLiveStateEvent,
 * wrapped as a named RxJava Action1.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class LiveEventAction implements Action1<TransferState> {

    private final ChatPresenterImpl presenter;

    private LiveEventAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a fresh instance bound to the given presenter.
     */
    public static Action1<TransferState> create(ChatPresenterImpl presenter) {
        return new LiveEventAction(presenter);
    }

    @Override
    public void call(TransferState transferState) {
        presenter.onLiveStateEvent(transferState);
    }
}
