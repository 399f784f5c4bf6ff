// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): playback controls: a play/pause button for the attached player, shown with show() and hidden with
// hide().
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Only a centred play/pause button, whose icon is refreshed on click, setPlayer and show(), not on
 * player events; ExoPlayer's view also has a seek bar, skip buttons and position text, and hides
 * itself after a timeout.
 */
public class PlaybackControlView extends FrameLayout {

    private final ImageButton mPlayPauseButton;
    private ExoPlayer mPlayer;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayPauseButton = new ImageButton(context);
        mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
                    updatePlayPauseButton();
                }
            }
        });
        addView(mPlayPauseButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updatePlayPauseButton();
    }

    public void setPlayer(ExoPlayer player) {
        mPlayer = player;
        updatePlayPauseButton();
    }

    public ExoPlayer getPlayer() {
        return mPlayer;
    }

    public void show() {
        setVisibility(VISIBLE);
        updatePlayPauseButton();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private void updatePlayPauseButton() {
        boolean playing = mPlayer != null && mPlayer.getPlayWhenReady();
        mPlayPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        mPlayPauseButton.setEnabled(mPlayer != null);
    }
}
