// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): the player. A renderer stand-in: nothing is fetched or decoded. prepare() goes to STATE_BUFFERING, then
// on the application thread the listeners get the source's timeline, empty track arrays, the video size
// (system properties "exoplayer.video.width" / "exoplayer.video.height", default 1280 x 720) with the first
// rendered frame, and STATE_READY. The position advances with the clock while ready and playing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Handler mHandler;
    private final CopyOnWriteArraySet<EventListener> mListeners = new CopyOnWriteArraySet<EventListener>();
    private VideoListener mVideoListener;
    private Timeline mTimeline = Timeline.EMPTY;
    private int mPlaybackState = STATE_IDLE;
    private boolean mPlayWhenReady;
    private int mWindowIndex;
    private long mPositionMs;
    private long mPositionSetAtMs;
    private boolean mReleased;
    private int mPrepareCount;

    /**
     * The track selector and load control are ignored here, unlike ExoPlayer, which uses them to
     * choose tracks and decide how much media to buffer.
     */
    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mHandler = new Handler(looper);
    }

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return mPlaybackState;
    }

    private void setState(int state) {
        mPositionMs = getCurrentPosition();
        mPositionSetAtMs = SystemClock.elapsedRealtime();
        mPlaybackState = state;
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, state);
        }
    }

    @Override
    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetTimeline) {
        if (mReleased) {
            return;
        }
        if (resetPosition) {
            mWindowIndex = 0;
            mPositionMs = 0;
        }
        if (resetTimeline) {
            mTimeline = Timeline.EMPTY;
        }
        final int prepareId = ++mPrepareCount;
        setState(STATE_BUFFERING);
        // This stub loads and decodes nothing: the posted task only reports the source's timeline,
        // empty tracks and a fixed or property-set video size, then READY, and onPlayerError never
        // comes, unlike ExoPlayer, which loads the media and reports failures.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased || prepareId != mPrepareCount) {
                    return;
                }
                for (EventListener listener : mListeners) {
                    listener.onLoadingChanged(true);
                }
                mTimeline = mediaSource.getTimeline();
                for (EventListener listener : mListeners) {
                    listener.onTimelineChanged(mTimeline, null);
                    listener.onTracksChanged(TrackGroupArray.EMPTY, TrackSelectionArray.EMPTY);
                }
                if (mVideoListener != null) {
                    mVideoListener.onVideoSizeChanged(Integer.getInteger("exoplayer.video.width", 1280),
                            Integer.getInteger("exoplayer.video.height", 720), 0, 1f);
                    mVideoListener.onRenderedFirstFrame();
                }
                for (EventListener listener : mListeners) {
                    listener.onLoadingChanged(false);
                }
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        mPositionMs = getCurrentPosition();
        mPositionSetAtMs = SystemClock.elapsedRealtime();
        mPlayWhenReady = playWhenReady;
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(playWhenReady, mPlaybackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, 0);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        mWindowIndex = windowIndex;
        mPositionMs = Math.max(0, positionMs);
        mPositionSetAtMs = SystemClock.elapsedRealtime();
        for (EventListener listener : mListeners) {
            listener.onPositionDiscontinuity();
        }
    }

    @Override
    public void release() {
        mReleased = true;
        mPlaybackState = STATE_IDLE;
        mHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
        mVideoListener = null;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return mTimeline;
    }

    @Override
    public int getCurrentWindowIndex() {
        return mWindowIndex;
    }

    @Override
    public long getCurrentPosition() {
        // This clock-driven position never stops at the media's duration, and the state never
        // becomes STATE_ENDED, unlike ExoPlayer.
        if (mPlaybackState == STATE_READY && mPlayWhenReady) {
            return mPositionMs + (SystemClock.elapsedRealtime() - mPositionSetAtMs);
        }
        return mPositionMs;
    }
}
