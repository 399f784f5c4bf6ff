package com.vallevo.livestreaming.ui.room.game;

import com.anbetter.danmuku.b.a_2;

/**
 * A layer stacked over the room; release must detach everything it added.
 */
public interface GameOverlay {

    void showDanmaku(a_2 danmuku);

    void release();

}
