/*
 * Adapts a presenter call to an RxJava Action1, so each danmaku model a stream emits is handed
 * straight to the presenter's showDanmakuView.
 */
package com.vallevo.livestreaming.ui.room.chat;

import rx.functions.Action1;

final class DanmakuAction implements Action1<com.anbetter.danmuku.model.DanMuModel> {

    private final ChatPresenterImpl presenter;

    /**
     * Private, so instances come only from create.
     */
    private DanmakuAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<com.anbetter.danmuku.model.DanMuModel> create(ChatPresenterImpl presenter) {
        return new DanmakuAction(presenter);
    }

    @Override
    public void call(com.anbetter.danmuku.model.DanMuModel danmakuItem) {
        presenter.showDanmakuView(danmakuItem);
    }
}
