/*
 * Stateless emoticon finish listener that ignores the end of playback; EmoticonViewHolder passes
 * its one shared instance to EmoticonPlayer.play.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import com.vallevo.livestreaming.ui.emoticon.EmoticonPlayer;

final class AnimationFinishedCallback implements EmoticonPlayer.PlayFinishListener {
    /**
     * One instance is shared because the listener keeps no state.
     */
    private static final AnimationFinishedCallback instance = new AnimationFinishedCallback();

    private AnimationFinishedCallback() {}

    public static EmoticonPlayer.PlayFinishListener getInstance() {
        return instance;
    }

    @Override
    public void onPlayFinished() {
        // nothing to do once the emoticon has finished playing
    }
}
