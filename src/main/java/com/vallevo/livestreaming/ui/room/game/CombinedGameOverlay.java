/*
 * Puts a web-page YLGameLayer and a YLDanmuLayer on one container and removes both in release.
 * When an onClose action is supplied, the game layer gets a close button whose confirmed action
 * calls this overlay's release, which runs onClose before tearing the layers down.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.ViewGroup;

import com.anbetter.danmuku.model.DanMuModel;

import rx.functions.Action0;

public class CombinedGameOverlay implements GameOverlay {

    private final YLGameLayer gameLayer;
    private final YLDanmuLayer danmuLayer;
    private final Action0 onClose;


    public CombinedGameOverlay(ViewGroup container, String url) {
        this(container, url, null);
    }

    public CombinedGameOverlay(ViewGroup container, String url, Action0 onClose) {
        this.onClose = onClose;
        // With a null onClose the game layer is built without a close button; otherwise the button
        // is routed through release, not straight to onClose, so the layers are also removed.
        if (this.onClose == null) {
            gameLayer = YLGameLayer.createWithUrl(container, url, false, null);
        } else {
            gameLayer = YLGameLayer.createWithUrl(container, url, true, CombinedOverlayCloseAction.create(this));
        }

        danmuLayer = YLDanmuLayer.attachTo(container);
    }

    @Override
    public void showDanmaku(DanMuModel danmakuItem) {
        danmuLayer.addDanmu(danmakuItem);
    }

    @Override
    public void release() {
        if (onClose != null) {
            onClose.call();
        }

        gameLayer.release();
        danmuLayer.removeFromParent();
    }

}
