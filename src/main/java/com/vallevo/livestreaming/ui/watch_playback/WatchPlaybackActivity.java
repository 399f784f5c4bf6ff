/*
 * Plays a recorded broadcast's HLS stream and can show pictures in a second pane that swaps places
 * with the player. onCreate binds views, starts the player with the record's playback URL and adds
 * the watch fragment on first creation. showPictures adds the pictures fragment and enables
 * swapping. Once the video is ready, the pictures pane becomes a small window sized to the video's
 * aspect ratio, and taps on the shadow view swap which view fills the screen.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.hlsplayer.HLSPlayerActivityV2;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.ui.watch_playback.component.WatchPlaybackComponent;
import com.vallevo.livestreaming.ui.watch_playback.component.WatchPlaybackComponentImpl;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WatchPlaybackActivity extends HLSPlayerActivityV2
        implements HasComponent<WatchPlaybackComponent>, PicturesView {

    private static final String WATCH_FRAGMENT_TAG = "WatchPlaybackFragment";
    private static final String PICTURES_FRAGMENT_TAG = "PlaybackPicturesFragment";

    /**
     * Must be populated before onCreate reads it; WatchPlaybackActivityAutoBundle is what writes
     * this field from the intent extras.
     */
    @AutoBundleField BcRecord mPlaybackInfo;

    /**
     * Set by component.inject in initializeInjector and returned to the base class through getBus.
     */
    @Inject EventBus eventBus;

    @Inject Resources resources;

    @BindView(R.id.mPictures) View mPictures;
    @BindView(R.id.mRootView) FrameLayout mRootView;
    @BindView(R.id.mShadowPictures) View mShadowPictures;

    private WatchPlaybackComponent component;

    /**
     * True while the player fills the screen; resize flips it on each tap.
     */
    private boolean playerFullscreen = true;
    /**
     * Set by showPictures; until then, taps on the shadow view change nothing.
     */
    private boolean picturesShown;

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_playback_v2);

        ButterKnife.bind(this);

        setupPlayer(mPlaybackInfo.playback_hls_url());
        // Only on first creation: after a restore, the fragment manager recreates the watch
        // fragment itself, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft = ft.add(R.id.mContainer,
                    WatchPlaybackFragmentAutoBundle.createFragmentBuilder(mPlaybackInfo).build(),
                    WATCH_FRAGMENT_TAG);
            safeCommit(ft);
        }
    }

    /**
     * Swaps the player and the pictures. The shadow view is laid out as a small window in both
     * branches, so it stays at the small-window position to catch the next tap.
     */
    @OnClick(R.id.mShadowPictures) void resize() {
        if (picturesShown) {
            if (playerFullscreen) {
                playerFullscreen = false;
                layoutAsSmallWindow(mSimpleExoPlayerView);
                layoutAsFullscreen(mPictures);
                layoutAsSmallWindow(mShadowPictures);
                // true tells the pictures fragment that it now fills the screen, so it shows the
                // indicator and switches to FIT_CENTER.
                eventBus.post(new PlaybackPicturesFragment.ResizedEvent(true));
            } else {
                playerFullscreen = true;
                layoutAsSmallWindow(mPictures);
                layoutAsFullscreen(mSimpleExoPlayerView);
                layoutAsSmallWindow(mShadowPictures);
                // false makes the fragment hide the indicator and switch to CENTER_CROP for the
                // small window.
                eventBus.post(new PlaybackPicturesFragment.ResizedEvent(false));
            }
        }
    }

    private void layoutAsSmallWindow(View view) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int smallWidth = resources.getDimensionPixelSize(R.dimen.small_live_view_width);
        int smallHeight = resources.getDimensionPixelSize(R.dimen.small_live_view_height);
        // The width follows the video's aspect ratio at the fixed small height. For example, a 180
        // px height with a 1280x720 video gives 180*1280/720 = 320 px. Multiplying before dividing
        // keeps integer truncation under one pixel. A zero videoHeight throws ArithmeticException,
        // so this needs the video size to be known.
        lp.width = smallHeight * videoWidth / videoHeight;
        lp.height = smallHeight;
        // Pins the small window to the bottom-right corner, offset by the margins set next.
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.small_live_view_margin_right);
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.small_playback_view_margin_bottom);
        view.setLayoutParams(lp);
    }

    private void layoutAsFullscreen(View view) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        // Clearing gravity and margins undoes what layoutAsSmallWindow set.
        lp.gravity = 0;
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        view.setLayoutParams(lp);
        // Only the player view needs its video layout recomputed after its size changes.
        if (view == mSimpleExoPlayerView) updateVideoLayout();
        // Re-adding at index 0 puts the fullscreen view first in the FrameLayout's drawing order,
        // so the small window is drawn on top of it.
        mRootView.removeView(view);
        mRootView.addView(view, 0);
    }

    @Override
    protected void initializeInjector() {
        // Builds this activity's component from the application component and injects the event
        // bus and resources into this activity.
        component = WatchPlaybackComponentImpl.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    @Override
    public WatchPlaybackComponent getComponent() {
        return component;
    }

    @Override
    public void showPictures(ArrayList<String> pictures) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment goes into the mPictures container, which onVideoReady makes visible and
        // sizes.
        ft = ft.add(R.id.mPictures,
                PlaybackPicturesFragmentAutoBundle.createFragmentBuilder(pictures).build(),
                PICTURES_FRAGMENT_TAG);
        safeCommit(ft);
        // This flag only gates resize; nothing resets it.
        picturesShown = true;
    }

    @Override
    protected void onVideoReady() {
        // The player stays fullscreen, so the pictures start small. ResizedEvent false hides the
        // indicator and crops the images. VideoSizeEvent makes later picture loads use the video's
        // size instead of the screen's.
        layoutAsSmallWindow(mPictures);
        eventBus.post(new PlaybackPicturesFragment.ResizedEvent(false));
        eventBus.post(new PlaybackPicturesFragment.VideoSizeEvent(videoWidth, videoHeight));
        mPictures.setVisibility(View.VISIBLE);
    }
}
