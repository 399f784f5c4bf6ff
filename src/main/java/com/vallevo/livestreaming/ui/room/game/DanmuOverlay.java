/*
 * GameOverlay that only attaches a YLDanmuLayer to the container, forwards each DanMuModel to it
 * and detaches it on release; no game layer is created.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.ViewGroup;

import com.anbetter.danmuku.model.DanMuModel;

public class DanmuOverlay implements GameOverlay {

    private final YLDanmuLayer danmuLayer;

    public DanmuOverlay(ViewGroup container) {
        danmuLayer = YLDanmuLayer.attachTo(container);
    }

    @Override
    public void showDanmaku(DanMuModel danmakuItem) {
        danmuLayer.addDanmu(danmakuItem);
    }

    @Override
    public void release() {
        danmuLayer.removeFromParent();
    }

}
