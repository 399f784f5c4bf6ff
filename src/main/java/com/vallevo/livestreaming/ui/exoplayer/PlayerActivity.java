/*
 * Plays an HLS stream from the URL given in the launch intent with VideoPlayer, drawing onto a
 * SurfaceView beneath a VideoControllerView plus close and share buttons. The player lives from
 * onResume (preparePlayer) until onPause or onDestroy (releasePlayer). Each release stores the
 * position in playerPosition, and the next preparePlayer seeks back to it. Audio capability
 * changes rebuild the player while keeping its play and background state. The video frame's size
 * is measured once at layout and used to fit the frame when the video size becomes known. The
 * surface callbacks attach and clear the player's surface as the SurfaceView comes and goes.
 */
package com.vallevo.livestreaming.ui.exoplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.metadata.GeobMetadata;
import com.google.android.exoplayer.metadata.PrivMetadata;
import com.google.android.exoplayer.metadata.TxxxMetadata;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.yolo.livesdk.widget.watch.YoloWatchView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

/**
 * An activity that plays media using {@link VideoPlayer}.
 */
public final class PlayerActivity extends android.support.v7.app.g_2 implements SurfaceHolder.Callback,
    View.OnClickListener, AudioCapabilitiesReceiver.Listener, VideoPlayer.StateListener, VideoPlayer.VideoSizeListener,
    VideoPlayer.ErrorListener {

    public static final int TYPE_HLS = 2;

    private static final String TAG = "PlayerActivity";
    /**
     * Shared by all instances and installed as the process-wide CookieHandler in onCreate; it
     * accepts cookies only from the server that set them.
     */
    private static final CookieManager cookieManager;

    // For our measuring.
    private static final int VIEW_OFFSET = 6;


    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @AutoBundleField
    String mPlaybackUrl;
    @AutoBundleField
    String mShareTargetUrl;
    @AutoBundleField
    String mShareThumUrl;
    @AutoBundleField
    String mShareTitle;

    private EventLogger eventLogger;
    private View shutter;
    private SurfaceView surfaceView;
    private VideoPlayer player;
    /**
     * True once a new player exists or after an error, and cleared when preparePlayer calls
     * prepare, so prepare runs once per player or per error.
     */
    private boolean needsPrepare;

    /**
     * While false, onPause releases the player instead of backgrounding it.
     */
    private boolean backgrounded = false;

    private Uri playbackUri;
    private int playerType;
    /**
     * Playback position saved by releasePlayer and restored by the seek in preparePlayer;
     * onNewIntent resets it to 0 so a new stream starts at the beginning.
     */
    private long playerPosition;

    private ImageButton closeButton;
    private ImageButton shareButton;

    private VideoControllerView controller;
    private AudioCapabilitiesReceiver audioCapsReceiver;

    private FrameLayout videoFrame;
    private int videoWidth;
    private int videoHeight;

    // Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the four @AutoBundleField fields from the launch intent; onResume parses
        // mPlaybackUrl.
        AutoBundle.bind(this);

        setContentView(R.layout.player_activity);
        FrameLayout root = (FrameLayout) findViewById(R.id.root);
        root.setOnTouchListener(this::onRootTouch);
        root.setOnKeyListener(this::onRootKey);

        shutter = findViewById(R.id.shutter);

        videoFrame = (FrameLayout) findViewById(R.id.video_frame);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);

        controller = new VideoControllerView(this);
        controller.setAnchorView(root);

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        audioCapsReceiver = new AudioCapabilitiesReceiver(this, this);
        audioCapsReceiver.register();

        closeButton = (ImageButton) findViewById(R.id.mIbClose);
        shareButton = (ImageButton) findViewById(R.id.mIbShare);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        showControllerIfHidden();

        videoFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Captures the frame's size once it is laid out; on API 16 and up the listener
                // then removes itself, while on older versions it stays and updates the size on
                // each layout.
                videoWidth = videoFrame.getWidth();
                videoHeight = videoFrame.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    // OnTouchListener
    boolean onRootTouch(View root, MotionEvent e) {
        // A touch down reveals the controller, and a touch up is passed on as a click; returning
        // true consumes every touch.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            showControllerIfHidden();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            root.performClick();
        }
        return true;
    }

    // OnKeyListener
    boolean onRootKey(View root, int keyCode, KeyEvent e) {
        // Returning false for back, escape and menu lets the activity handle those keys itself;
        // every other key goes to the controller.
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE
            && keyCode != KeyEvent.KEYCODE_MENU && controller.dispatchKeyEvent(e);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // The old player is released and the position reset before the new intent is bound, so the
        // next onResume builds a fresh player for the new URL.
        releasePlayer();
        playerPosition = 0;
        setIntent(intent);
        AutoBundle.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The URL is parsed again on every resume, and the type is always HLS, which is the only
        // type buildRendererBuilder accepts.
        playbackUri = Uri.parse(mPlaybackUrl);
        playerType = TYPE_HLS;

        if (player == null) {
            preparePlayer(true);
        } else {
            player.setBackgrounded(false);
        }
        showControllerIfHidden();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!backgrounded) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }
        // The shutter covers the surface while paused; onVideoSizeChanged hides it again once
        // video arrives.
        shutter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioCapsReceiver.unregister();
        releasePlayer();
    }

    // OnClickListener methods

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == closeButton) {
            finish();
        } else if (view == shareButton) {
            // With an empty mShareTargetUrl (null or ""), the builder chain with
            // tip_playback_share_disabled runs instead of the share sheet.
            if (TextUtils.isEmpty(mShareTargetUrl)) {
                new MaterialDialog.Builder(this)
                    .j(R.string.tip_playback_share_disabled)
                    .v(R.string.text_i_know)
                    .i();
            } else {
                BottomShareDialog.showDialog(getSupportFragmentManager(), mShareTargetUrl, mShareTitle, mShareThumUrl);
            }
        }
    }

    // AudioCapabilitiesReceiver.Listener methods

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        if (player == null) {
            return;
        }
        // The play state and background flag are read before releasePlayer discards the player,
        // and they are applied to the new one; the saved position carries playback across the
        // rebuild.
        boolean backgrounded = player.getBackgrounded();
        boolean playWhenReady = player.getPlayWhenReady();
        releasePlayer();
        preparePlayer(playWhenReady);
        player.setBackgrounded(backgrounded);
    }

    // Internal methods

    private VideoPlayer.RendererBuilder buildRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        // Any type other than TYPE_HLS throws, so playerType must be set (as onResume does) before
        // a player is built.
        switch (playerType) {
            case TYPE_HLS:
                return new HlsRendererBuilder(this, userAgent, playbackUri.toString());
            default:
                throw new IllegalStateException("Unsupported type: " + playerType);
        }
    }

    private void preparePlayer(boolean playWhenReady) {
        // Only a new player gets its listeners, a seek to the saved position, the controller
        // binding and a fresh EventLogger session; an existing one keeps all of these.
        if (player == null) {
            player = new VideoPlayer(buildRendererBuilder());
            player.addListener((VideoPlayer.ErrorListener) this);
            player.setStateListener((VideoPlayer.StateListener) this);
            player.setVideoSizeListener((VideoPlayer.VideoSizeListener) this);
            player.seekTo(playerPosition);
            needsPrepare = true;

            controller.setMediaPlayer(player.getPlayerControl());
            controller.setEnabled(true);
            eventLogger = new EventLogger();
            eventLogger.startSession();
            player.addListener((VideoPlayer.ErrorListener) eventLogger);
            player.setInfoListener((VideoPlayer.InfoListener) eventLogger);
            player.setInternalErrorListener((VideoPlayer.InternalErrorListener) eventLogger);
            showController();

        }
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }
        // The surface and play flag are applied on every call, to new and existing players alike.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    private void releasePlayer() {
        if (player != null) {
            // The position must be read before release, because the player is discarded right
            // after.
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
            eventLogger.endSession();
            eventLogger = null;
        }
    }

    // VideoPlayer listener implementations

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // The controller is shown on every state change, including when playback ends.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            showController();
        }
        showController();
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Picks the message: below API 18 DRM is reported as unsupported; otherwise an
            // unsupported scheme gets its own message, and any other reason is reported as
            // unknown.
            int stringId = Util.SDK_INT < 18 ? R.string.drm_error_not_supported
                : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                ? R.string.drm_error_unsupported_scheme : R.string.drm_error_unknown;
            Toast toast = Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }
        // Marking the player for re-prepare makes the next preparePlayer call run prepare on the
        // same player again.
        needsPrepare = true;
        showController();
    }

    @Override
    public void onCues(List<Cue> cues) {
        // Do nothing.
    }

    @Override
    public void onMetadata(Map<String, Object> metadata) {
        // Each ID3 entry is logged with the fields of its known type, or by key alone when the
        // type is not recognised.
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if (TxxxMetadata.TYPE.equals(entry.getKey())) {
                TxxxMetadata txxxMetadata = (TxxxMetadata) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: description=%s, value=%s", TxxxMetadata.TYPE,
                    txxxMetadata.description, txxxMetadata.value));
            } else if (PrivMetadata.TYPE.equals(entry.getKey())) {
                PrivMetadata privMetadata = (PrivMetadata) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: owner=%s", PrivMetadata.TYPE, privMetadata.owner));
            } else if (GeobMetadata.TYPE.equals(entry.getKey())) {
                GeobMetadata geobMetadata = (GeobMetadata) entry.getValue();
                Log.i(TAG,
                    String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s", GeobMetadata.TYPE,
                        geobMetadata.mimeType, geobMetadata.filename, geobMetadata.description));
            } else {
                Log.i(TAG, String.format("ID3 TimedMetadata %s", entry.getKey()));
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Video dimensions arriving means frames are coming, so the shutter is removed and the
        // frame is refit using the container size measured at layout.
        shutter.setVisibility(View.GONE);
        YoloWatchView.SizeFitter.fit(videoFrame, videoWidth + VIEW_OFFSET, videoHeight + VIEW_OFFSET, width, height, true);
    }

    // User controls

    private void showControllerIfHidden() {
        if (!controller.isShowing()) {
            showController();
        }
    }

    private void showController() {
        controller.show(0);
    }

    // SurfaceHolder.Callback implementation

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may be created before or after the player exists; preparePlayer also sets
        // it, so whichever happens last attaches it.
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // The surface is cleared synchronously before the SurfaceView destroys it.
            player.blockingClearSurface();
        }
    }

}
