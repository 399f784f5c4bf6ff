/*
 * Base activity that plays an HLS stream with ExoPlayer and leaves the choice of URL to
 * subclasses, which must call setupPlayer before the player is built. The player is created and
 * released with the lifecycle: in onStart/onStop on API 24 and up, in onResume/onPause below that.
 * releasePlayer records the window and position, so the next initializePlayer can seek back when
 * the timeline was not dynamic. Video callbacks fit the view to the screen, hide the shutter on
 * the first frame and call onVideoReady when the first nonzero width arrives.
 */
package com.vallevo.livestreaming.hlsplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * 将 hls 的播放逻辑抽取出来
 * url 的解析交给子类
 */
public abstract class HLSPlayerActivityV2 extends BaseYoloActivity implements ExoPlayer.EventListener,
        SimpleExoPlayer.VideoListener {


    /**
     * Decoded video size, 0 until onVideoSizeChanged first reports one. updateVideoLayout does
     * nothing while either value is 0.
     */
    protected int videoWidth;
    protected int videoHeight;
    /**
     * Extra pixels added to the fitted dimension. Half of it becomes a negative margin, so the
     * overshoot is split evenly between both edges.
     */
    private static final int LAYOUT_PADDING = 16;

    /**
     * Static, so every player and HTTP data source built here feeds and reads the same bandwidth
     * estimate.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * Installed as the process-wide default CookieHandler by setupPlayer. Its policy accepts only
     * cookies whose domain matches the server that set them.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private String playUrl;


    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // Releasing first stores the old position. hasSavedPosition is then cleared, so the next
        // initializePlayer starts from the default position and resets state instead of seeking.
        releasePlayer();
        hasSavedPosition = false;
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and up the player is built here and released in onStop. On 23 and below,
        // onResume and onPause do both jobs instead.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check lets API 24+ rebuild a player that onNewIntent released while the
        // activity was only paused, because onStart does not run again in that case.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @BindView(R.id.mExoPlayerView)
    protected SimpleExoPlayerView mSimpleExoPlayerView;


    @BindView(R.id.exo_content_frame)
    protected AspectRatioFrameLayout mExoContentFrame;

    @BindView(R.id.exo_shutter)
    View mExoShutter;


    @BindView(R.id.mPlayerController)
    PlaybackControlView mPlayerController;


    /**
     * Must run before initializePlayer, which reads the URL, data source factory and handler
     * stored here. releasePlayer uses the Timeline.Window. The cookie manager is set only when it
     * is not already the default, so repeated calls leave it alone.
     */
    protected void setupPlayer(String videoUrl) {
        this.playUrl = videoUrl;
        mediaDataSourceFactory = buildDataSourceFactory(true);
        handler = new Handler();
        window = new Timeline.Window();
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        mPlayerController.show();
    }


    protected void updateVideoLayout() {
        // Example with a 1080x1920 screen and 1280x720 video: widthScale is 0.84 and heightScale
        // 2.67, so the else branch runs. It sets width 1096 and height 1096*720/1280 = 616,
        // topMargin (1920-616)/2 = 652 and leftMargin -8. Multiplication comes before division so
        // the integer math keeps precision.
        if (videoWidth != 0 && videoHeight != 0) {
            int displayWidth = DeviceUtils.getScreenWidth(this);
            int displayHeight = DeviceUtils.getScreenHeight(this);

            float widthScale = (float) displayWidth / videoWidth;
            float heightScale = (float) displayHeight / videoHeight;


            // The cast requires the player view's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSimpleExoPlayerView.getLayoutParams();
            if (widthScale > heightScale) {
                layoutParams.height = displayHeight + LAYOUT_PADDING;
                layoutParams.width = layoutParams.height * videoWidth / videoHeight;
                layoutParams.topMargin = -LAYOUT_PADDING / 2;
                layoutParams.leftMargin = (displayWidth - layoutParams.width) / 2;
            } else {
                layoutParams.width = displayWidth + LAYOUT_PADDING;
                layoutParams.height = layoutParams.width * videoHeight / videoWidth;
                layoutParams.topMargin = (displayHeight - layoutParams.height) / 2;
                layoutParams.leftMargin = -LAYOUT_PADDING / 2;
            }
            mSimpleExoPlayerView.setLayoutParams(layoutParams);
        }
    }

    private SimpleExoPlayer player;
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    /**
     * Set by onTimelineChanged for non-dynamic timelines and cleared by onNewIntent. It decides
     * whether initializePlayer seeks and whether prepare resets.
     */
    private boolean hasSavedPosition;
    private int resumeWindow;
    private long resumePosition;
    private Timeline.Window window;
    private Handler handler;

    private void initializePlayer() {
        // Builds only when no player exists, so repeated lifecycle calls do nothing extra.
        if (player == null) {
            AdaptiveVideoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            DefaultLoadControl loadControl = new DefaultLoadControl();

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            player.addListener(this);
            mSimpleExoPlayerView.setPlayer(player);
            mPlayerController.setPlayer(player);
            player.setVideoListener(this);
            // Seeks to the window and position saved by releasePlayer. TIME_UNSET, which is saved
            // when that window was not seekable, means the window's default position.
            if (hasSavedPosition) {

                if (resumePosition == C.TIME_UNSET) {
                    player.seekToDefaultPosition(resumeWindow);
                } else {
                    player.seekTo(resumeWindow, resumePosition);
                }
            }
            player.setPlayWhenReady(true);

            HlsMediaSource mediaSource = new HlsMediaSource(
                    Uri.parse(playUrl), mediaDataSourceFactory, handler, null);

            // Position and state are reset only when nothing was saved, so the seek done above
            // survives prepare.
            player.prepare(mediaSource, !hasSavedPosition, !hasSavedPosition);
        }

    }


    private void releasePlayer() {
        if (player != null) {
            // A position is kept only when the timeline is non-empty and the current window is
            // seekable; otherwise TIME_UNSET remains. trackSelector is cleared with the player
            // because initializePlayer builds a new one each time.
            resumeWindow = player.getCurrentWindowIndex();
            resumePosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(resumeWindow, window).isSeekable) {
                resumePosition = player.getCurrentPosition();
            }
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // True passes the shared bandwidth meter so transfers update its estimate; false passes
        // null. The only caller passes true.
        return buildDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Util.getUserAgent builds the header from this name, the app's version name and the
        // Android and ExoPlayer versions.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "YL-HLS-Player"), bandwidthMeter);
    }


    /**
     * 第一帧渲染完成后取消掩盖视图，显示视频
     */
    @Override
    public void onRenderedFirstFrame() {
        mExoShutter.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据视频大小调整视频布局 并调用{@link #onVideoReady()}通知视频准备好
     *
     * @param width                  视频的展示宽
     * @param height                 视频的展示高
     * @param unappliedRotationDegrees 视频需要顺时针旋转的角度 一般是0 90 180 270
     * @param pixelWidthHeightRatio  像素比宽除以高
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        int previousWidth = videoWidth;
        // Only a change in width counts, so a report that changes just the height is ignored.
        if (videoWidth != width) {
            videoWidth = width;
            videoHeight = height;
            // Applies the pixel aspect ratio, e.g. 1280x720 with ratio 1.0 gives 1.78. A height of
            // 0 falls back to 1 to avoid dividing by zero.
            float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            mExoContentFrame.setAspectRatio(aspectRatio);
            // True only for the first size report. Nothing here resets videoWidth to 0, so the
            // layout fit and onVideoReady happen at most once per activity instance.
            if (previousWidth == 0) {
                updateVideoLayout();
                onVideoReady();
            }

        }
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // The last window is checked: a dynamic window, as in a live stream, clears the flag, so
        // the player rejoins at its default position rather than a stale offset.
        hasSavedPosition = !timeline.isEmpty() && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only a decoder that fails to initialise shows a toast; other errors produce no reaction
        // here.
        if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            if (error.getRendererException() instanceof MediaCodecRenderer.DecoderInitializationException) {
                ToastUtils.showShortToast(R.string.playback_watch_error);
            }
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }

    /**
     * 回调通知播放准备好
     */
    protected abstract void onVideoReady();


}
