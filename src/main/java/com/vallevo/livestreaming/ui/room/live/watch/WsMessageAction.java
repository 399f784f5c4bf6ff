/*
 * Bridges the room message feed to the presenter: each received item is cast to WsMessage and
 * passed to handleMessage, and an item of any other type makes the cast throw.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

/**
 * a rx action1
 */
final class WsMessageAction implements Action1 {

    private final LiveWatchPresenterImpl presenter;

    private WsMessageAction(LiveWatchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LiveWatchPresenterImpl presenter) {
        return new WsMessageAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleMessage((WsMessage) o);
    }
}
