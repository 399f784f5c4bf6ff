/*
 * Shared contract for room overlays: accept a DanMuModel item for display and release the
 * overlay's views.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.anbetter.danmuku.model.DanMuModel;

public interface GameOverlay {

    void showDanmaku(DanMuModel danmuku);

    void release();

}
