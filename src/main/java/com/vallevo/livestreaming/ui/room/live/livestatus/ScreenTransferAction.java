/*
 * Forwards each valid invite state from the invite cache stream to the view manager's
 * onScreenTransferEvent, which consumes states 101 and 105.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class ScreenTransferAction implements Action1<TransferState> {
    private final LiveStatusViewManager view;

    private ScreenTransferAction(LiveStatusViewManager view) {
        this.view = view;
    }

    public static Action1<TransferState> create(LiveStatusViewManager view) {
        return new ScreenTransferAction(view);
    }

    @Override
    public void call(TransferState transferState) {
        view.onScreenTransferEvent(transferState);
    }
}
