/*
 * RxJava callback that holds the player, the Fresco controller and the finish listener for one
 * gif-plus play. On each emission it casts the value to Long and calls
 * EmoticonPlayer.onGifDurationElapsed with the stored controller and listener.
 */
package com.vallevo.livestreaming.ui.emoticon;

import com.facebook.drawee.controller.AbstractDraweeController;

final class PlayFinishAction implements rx.functions.Action1 {
    private final EmoticonPlayer player;
    private final AbstractDraweeController controller;
    private final EmoticonPlayer.PlayFinishListener listener;

    private PlayFinishAction(EmoticonPlayer player, AbstractDraweeController controller, EmoticonPlayer.PlayFinishListener listener) {
        this.player = player;
        this.controller = controller;
        this.listener = listener;
    }

    public static rx.functions.Action1 create(EmoticonPlayer player, AbstractDraweeController controller, EmoticonPlayer.PlayFinishListener listener) {
        return new PlayFinishAction(player,controller,listener);
    }

    @Override
    public void call(Object d) {
        this.player.onGifDurationElapsed(this.controller, this.listener, (Long)d);
    }
}
