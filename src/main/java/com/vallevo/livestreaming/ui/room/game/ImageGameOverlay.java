/*
 * Holds one YLGameLayer inserted at child index 3 of the container. isWeb chooses whether bgUri is
 * loaded as a page in the layer's web view or parsed into a Uri for its image view; release
 * destroys the layer.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.net.Uri;
import android.view.ViewGroup;

import com.anbetter.danmuku.model.DanMuModel;

/**
 * Show an image or a web page as an overlay
 */
public class ImageGameOverlay implements GameOverlay{

    private static final int LAYER_INDEX = 3;
    private final YLGameLayer gameLayer;

    public ImageGameOverlay(ViewGroup container, String bgUri, boolean isWeb) {
        if (isWeb) {
            // addView rejects an index beyond the current child count, so the container must
            // already hold at least three children.
            gameLayer = YLGameLayer.createWithUrlAt(container, LAYER_INDEX , bgUri, false, null);
        } else {
            gameLayer = YLGameLayer.createWithImage(container, LAYER_INDEX , Uri.parse(bgUri));
        }
    }

    @Override
    public void showDanmaku(DanMuModel danmuku) {

    }

    @Override
    public void release() {
        gameLayer.release();
    }
}
