/*
 * Lets an untyped Rx Action1 deliver danmaku items: each call passes its item to the presenter's
 * showDanmakuItem, which hands it to the attached view.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import com.anbetter.danmuku.model.DanMuModel;

import rx.functions.Action1;

final class DanmakuAction implements Action1 {

    private final LiveWatchPresenterImpl presenter;

    private DanmakuAction(LiveWatchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Every call makes a new action that holds a strong reference to the presenter.
     */
    public static Action1 create(LiveWatchPresenterImpl presenter) {
        return new DanmakuAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The item must be an DanMuModel, otherwise the cast throws.
        presenter.showDanmakuItem((DanMuModel) o);
    }
}
