// Stand-in for RxAndroidAudio by Piasy (com.github.piasy:rxandroidaudio, not served by Maven Central): plays an audio file with the device's MediaPlayer. play() emits true when playback has finished and
// completes, or errors when the file can't be played; stopPlay() stops the current playback.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import java.io.IOException;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class RxAudioPlayer {

    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    private MediaPlayer mPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> play(final PlayConfig config) {
        return Observable.create(new Action1<Emitter<Boolean>>() {
            @Override
            public void call(final Emitter<Boolean> emitter) {
                if (config.mAudioFile == null || !config.mAudioFile.exists()) {
                    emitter.onError(new IllegalArgumentException("audio file does not exist: " + config.mAudioFile));
                    return;
                }
                final MediaPlayer player;
                synchronized (RxAudioPlayer.this) {
                    stopPlay();
                    player = new MediaPlayer();
                    mPlayer = player;
                }
                try {
                    player.setAudioStreamType(config.mStreamType);
                    player.setDataSource(config.mAudioFile.getAbsolutePath());
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            release(mp);
                            emitter.onNext(true);
                            emitter.onCompleted();
                        }
                    });
                    player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            release(mp);
                            emitter.onError(new IOException("play error: " + what + ", " + extra));
                            return true;
                        }
                    });
                    player.prepare();
                    player.start();
                } catch (IOException | RuntimeException e) {
                    release(player);
                    emitter.onError(e);
                    return;
                }
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        release(player);
                    }
                });
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    private synchronized void release(MediaPlayer player) {
        try {
            player.release();
        } catch (RuntimeException ignored) {
            // already released
        }
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    /** Stops the current playback; false when nothing was playing. */
    public synchronized boolean stopPlay() {
        if (mPlayer == null) {
            return false;
        }
        MediaPlayer player = mPlayer;
        mPlayer = null;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        player.release();
        return true;
    }
}
