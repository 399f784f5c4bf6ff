/*
 * Android MediaPlayer completion callback that reports the finished file to the presenter's
 * onPlayCompleted, together with the player captured at creation and the player Android passes in.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.media.MediaPlayer;

import java.io.File;

final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    private final ChatPresenterImpl presenter;
    private final File file;
    private final MediaPlayer player;

    private SoundCompletionListener(ChatPresenterImpl presenter, File file, MediaPlayer player) {
        this.presenter = presenter;
        this.file = file;
        this.player = player;
    }

    public static MediaPlayer.OnCompletionListener create(ChatPresenterImpl presenter, File file, MediaPlayer player) {
        return new SoundCompletionListener(presenter, file, player);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Both players are passed on: the one captured when the listener was built and the one the
        // completion event reports.
        presenter.onPlayCompleted(file, player, mediaPlayer);
    }
}
