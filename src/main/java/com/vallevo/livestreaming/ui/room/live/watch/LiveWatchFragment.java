/*
 * Plays a live stream on a GLSurfaceView and layers a two-page ViewPager, a background image set
 * by the room and game overlays on top of it. Playback callbacks go to LiveStateBus and
 * AudioChatStateBus as events. Room WebSocket messages of type set_background and
 * close_background, page swipes and taps on the ghost view all end in switchLayoutState. That
 * method keeps three flags, videoAsMain, clearScreen and insertImageMode, and sets the surface
 * size and visibility and the image and ghost visibility from them. When the image is the main
 * view, a long press offers saving it or scanning it for a QR code through QrScanHelper.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevex.autobundle.AutoBundleField;
import com.yolo.livesdk.widget.watch.WatchController;
import com.yolo.livesdk.widget.watch.WatchStateListener;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.analytics.ClearScreenTracker;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.CombinedGameOverlay;
import com.vallevo.livestreaming.ui.room.game.GameOverlay;
import com.vallevo.livestreaming.ui.room.game.ImageGameOverlay;
import com.vallevo.livestreaming.ui.room.live.bus.AudioChatStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.StateEvent;
import com.vallevo.livestreaming.ui.room.live.livestatus.NetworkHintFlag;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchView;
import com.vallevo.livestreaming.ui.room.live.watch.event.GameEvents;
import com.vallevo.livestreaming.ui.room.live.watch.event.WatchEvent;
import com.vallevo.livestreaming.utils.ImageLoader;
import com.vallevo.livestreaming.ws.messages.SetBackgroundData;
import com.vallevo.livestreaming.ws.messages.WsMessage;
import timber.log.Timber;
import jonathanfinerty.once.Once;
import rx.android.schedulers.AndroidSchedulers;
import tv.evrovel.im.core.ChatRepository;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class LiveWatchFragment extends BaseFragment<LiveWatchView, LiveWatchPresenter> implements LiveWatchView {

    /**
     * Page indices. PAGE_INTERACT is the page setupPager opens on, selecting PAGE_EMPTY turns on
     * clear-screen mode, and PAGE_COUNT is the adapter's starting count until clearFragments sets
     * it to zero.
     */
    private static final int PAGE_EMPTY = 0;
    private static final int PAGE_INTERACT = 1;
    private static final int PAGE_COUNT = 2;
    @BindView(R.id.mGLSurfaceView)
    GLSurfaceView mGLSurfaceView;
    @BindView(R.id.mFlRoot)
    ViewGroup mRootView;
    @BindView(R.id.mGhostViewForSmallPreview)
    View mGhostViewForSmallPreview;

    private WatchPagerAdapter pagerAdapter;

    private boolean surfaceAttached = false;

    /**
     * Passed to WatchController.startWatch. Every callback reads mFeed, so the bundle fields must
     * be bound before playback starts. Success publishes a LiveStateEvent with the feed id and
     * live uid. Each other callback publishes a StateEvent with its own numeric code.
     */
    private WatchStateListener watchListener = new WatchStateListener() {

        @Override
        public void onStartWatchSuccess() {
            Timber.d("liveStateChanged onStartWatchSuccess");
            // NetworkHintFlag is enabled in onCreate and disabled here once the stream starts.
            NetworkHintFlag.disable();
            LiveStateBus.getInstance().update2(new LiveStateEvent(11, mFeed.id(), mFeed.current_live_uid()));
        }

        @Override
        public void onStartWatchFail() {
            Timber.d("liveStateChanged onStartWatchFail");
            AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1014));
        }

        @Override
        public void onBufferingStart() {
            Timber.d("liveStateChanged onBufferingStart");
            AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1010));
        }

        @Override
        public void onBufferingComplete() {
            Timber.d("liveStateChanged onBufferingComplete");
            AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1011));
        }

        @Override
        public void onReconnecting() {
            Timber.d("liveStateChanged onReconnecting");
            AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1012));
        }

        @Override
        public void onReconnectFail() {
            Timber.d("liveStateChanged onReconnectFail");
            AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1015));
        }

    };

    @BindView(R.id.mVpClearableInteract)
    ViewPager mVpClearableInteract;

    /**
     * Pixel sizes read in bindViews and used by setSmallPreviewLayout when the video shrinks to a
     * corner preview.
     */
    private int smallViewWidth;
    private int smallViewHeight;
    private int smallViewMarginRight;
    private int smallViewMarginBottom;

    @BindView(R.id.mImageAboveVideo)
    SimpleDraweeView mImageAboveVideo;

    @BindView(R.id.mImageBelowVideo)
    SimpleDraweeView mImageBelowVideo;
    @BindView(R.id.mOpLeaveRoom)
    View mOpsLeaveRoom;
    private int currentPage;

    /**
     * LiveWatchFragmentAutoBundle.bind copies these four fields from the argument bundle and
     * throws IllegalStateException if any key is missing.
     */
    @AutoBundleField
    BcWatcherFeed mFeed;

    @AutoBundleField
    int mPlayStreamId;

    @AutoBundleField
    String mConversationId;

    @AutoBundleField
    boolean mShowConnectAnimation;
    /**
     * Set by startGame and showGameScreen. Released and set to null by stopGame, which
     * onDestroyView also calls.
     */
    private GameOverlay currentOverlay;

    /**
     * These three layout flags are written only at the end of switchLayoutState, so they describe
     * the layout last applied.
     */
    private boolean videoAsMain = true;

    private boolean clearScreen = false;

    private boolean insertImageMode = false;

    /**
     * A request to set the background image, or to clear it when url is null. insertedFlag is
     * static, so all fragment instances share it. After a reset, ofUrl("a") sees getAndSet return
     * false and gets force true, while a later ofUrl("b") gets force false. createClearEvent also
     * resets it, so the first image after a close is forced to be the main view again.
     */
    private static final class BackgroundImageEvent {
        private static AtomicBoolean insertedFlag = new AtomicBoolean(false);
        private final String url;
        private final boolean forceBgAsMain;

        private BackgroundImageEvent(String url, boolean force) {
            this.url = url;
            this.forceBgAsMain = force;
        }

        public static void resetInsertedFlag() {
            insertedFlag.set(false);
        }

        public static BackgroundImageEvent createClearEvent() {
            insertedFlag.set(false);
            return new BackgroundImageEvent(null, false);
        }

        public static BackgroundImageEvent ofUrl(String url) {
            // An empty url is rejected, so only createClearEvent can produce an event with no url.
            if (TextUtils.isEmpty(url))
                throw new IllegalArgumentException("InsertBcImage , url should not be empty");

            // only the first image after a reset is forced to be the main view
            boolean force = !insertedFlag.getAndSet(true);
            return new BackgroundImageEvent(url, force);
        }

        /**
         * True for both null and empty, which covers the null url that createClearEvent passes in.
         */
        public boolean hasNoUrl() {
            return TextUtils.isEmpty(url);
        }

        public String getUrl2() {
            return url;
        }

        public boolean isForceBgAsMain() {
            return forceBgAsMain;
        }
    }

    @Inject
    EventBus bus;

    @Inject
    GroupApi groupApi;

    @Inject
    ChatRepository chatRepository;

    public LiveWatchFragment() {
        Timber.d("LiveWatchFragment , Ctor:" + hashCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the shared flag so the first image this fragment receives becomes the main view.
        BackgroundImageEvent.resetInsertedFlag();

        NetworkHintFlag.enable();

        Timber.d("onCreate");
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeLiveState();
        pagerAdapter = new WatchPagerAdapter(getFragmentManager());
        // Posted, so the adapter is attached on a later run of the UI thread instead of during
        // view creation.
        mVpClearableInteract.post(this::setupPager);
        mVpClearableInteract.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The casts need the host to be an AppCompatActivity, and the injected bus, groupApi and
        // chatRepository must already be set. scanMediaFile later uses this helper.
        roomHelper = new QrScanHelper(this,
                (AppCompatActivity) getActivity(),
                savedInstanceState,
                bus,
                groupApi,
                chatRepository,
                false,
                ValleVoApp.selfUid());

        startPlayback();
    }

    void setupPager() {
        mVpClearableInteract.setAdapter(pagerAdapter);
        // Opens on the interaction page, so a swipe to page 0 is what clears the screen.
        mVpClearableInteract.setCurrentItem(PAGE_INTERACT);
    }

    private void startPlayback() {
        if (!surfaceAttached) {
            // Binds the stream id to the GL surface and the listener above.
            WatchController.startWatch(mPlayStreamId, mGLSurfaceView, watchListener);
            surfaceAttached = false;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        // The component fills the @Inject fields and also supplies the presenter.
        RoomComponent roomComponent = getComponent(RoomComponent.class);
        roomComponent.inject(this);

        presenter = roomComponent.interactPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_watch;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The lower image stays visible. Only mImageAboveVideo and the surface are toggled by
        // switchLayoutState.
        mImageBelowVideo.setVisibility(View.VISIBLE);
        Resources res = getResources();
        smallViewHeight = res.getDimensionPixelOffset(R.dimen.small_live_view_height);
        smallViewWidth = res.getDimensionPixelOffset(R.dimen.small_live_view_width);
        smallViewMarginRight = res.getDimensionPixelOffset(R.dimen.small_live_view_margin_right);
        smallViewMarginBottom = res.getDimensionPixelOffset(R.dimen.small_live_view_margin_bottom);
    }

    @OnClick(R.id.mGhostViewForSmallPreview)
    void exchangeVideoView() {
        // A tap swaps the video and the image only in image mode without clear screen. This is the
        // same condition that makes the ghost view visible. For example, with videoAsMain true a
        // tap calls switchLayoutState(false, false, true), and the video moves to the corner.
        if (insertImageMode && !clearScreen) {
            switchLayoutState(!videoAsMain, clearScreen, insertImageMode);
        }
    }

    @OnClick(R.id.mOpLeaveRoom)
    public void leaveRoom() {
        ((RoomActivity) getActivity()).leaveLiveRoom();
    }

    @Override
    protected void unbindViews() {
        mImageAboveVideo = null;
        mImageBelowVideo = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The GL surface reference is dropped and any game overlay is released along with the
        // view.
        mGLSurfaceView = null;
        stopGame();
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds a second listener. The one set in onViewCreated keeps tracking currentPage, so both
        // run on every page change.
        setupPageListener();
    }

    private void setupPageListener() {
        mVpClearableInteract.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is PAGE_EMPTY. Here the screen is cleared, the leave button is shown and
                // the event is tracked. The hint event is posted only while Once reports the tag
                // as not done.
                if (position == 0) {
                    if (!Once.beenDone("PREF_SHOW_GUIDE_CLEAR_SCREEN_HINT")) {
                        bus.post(new WatchEvent());
                    }
                    setClearScreen(true);
                    ClearScreenTracker.trackClearScreenEvent(ValleVoApp.selfUid(), mFeed.id());
                    mOpsLeaveRoom.setVisibility(View.VISIBLE);
                } else {
                    setClearScreen(false);
                    mOpsLeaveRoom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void clearPages() {
        // Sets the page count to zero so the pager drops both pages.
        pagerAdapter.clearFragments();
    }

    @Override
    public void startGame(String url, boolean isCanvas) {
        if (isCanvas) {
            // Canvas games request landscape orientation before the overlay is built.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The overlay is built on mRootView, so it draws over the video and the images.
        currentOverlay = new CombinedGameOverlay(mRootView, url);
    }

    @Override
    public void showDanmakuItem(com.anbetter.danmuku.model.DanMuModel item) {
        // Danmaku items are dropped while no overlay is active.
        if (currentOverlay != null) {
            currentOverlay.showDanmaku(item);
        }
    }

    @Override
    public void stopGame() {
        if (currentOverlay != null) {
            currentOverlay.release();
            currentOverlay = null;
        }
    }

    @Override
    public void showGameScreen(String url, boolean showClick, boolean isCanvas) {
        if (isCanvas) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        currentOverlay = new ImageGameOverlay(mRootView, url, showClick);
    }

    /**
     * Creates each page fragment on first request and keeps it in a field for later calls.
     */
    private class WatchPagerAdapter extends FragmentStatePagerAdapter {

        private int pageCount = PAGE_COUNT;

        LiveWatchInteractFragment interactFragment;
        LiveWatchEmptyFragment emptyFragment;

        public WatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment;
            if (position == PAGE_EMPTY) {
                if (emptyFragment == null) {
                    emptyFragment = new LiveWatchEmptyFragment();
                } else {
                    Timber.e("mLiveWatchEmptyFragment should not be here");
                }
                baseFragment = emptyFragment;
            } else {
                if (interactFragment == null) {
                    // The interaction page gets the same feed, conversation id and
                    // connect-animation flag that this fragment received.
                    interactFragment = LiveWatchInteractFragmentAutoBundle.createFragmentBuilder(mFeed, mConversationId, mShowConnectAnimation).build();
                } else {
                    Timber.e("mLiveWatchInteractFragment should not be here ");
                }
                baseFragment = interactFragment;
            }
            return baseFragment;
        }

        // -2: no page keeps its position, so pages are rebuilt on every change
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Timber.d("destroyItem, position:" + position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        public void clearFragments() {
            Timber.d("clearFragments");
            // With the count at 0 and getItemPosition returning -2 for every page,
            // notifyDataSetChanged makes the pager call destroyItem for both pages.
            pageCount = 0;
            notifyDataSetChanged();
        }
    }

    private void subscribeLiveState() {
        // Listens only to this feed's room. Results are delivered on the main thread because the
        // handler changes views. Errors are ignored, and addSubscribe keeps the subscription with
        // the fragment.
        addSubscribe(WsMessageBus.getInstance().observeRoom(mFeed.room_id())
                // only background changes are handled here
                .filter(message -> "set_background".equals(message.getMessage().getType())
                        || "close_background".equals(message.getMessage().getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBackgroundMessage, RxUtils.IgnoreErrorProcessor));
    }

    void onBackgroundMessage(WsMessage msg) {
        // Marks the message as handled before acting on it.
        msg.consume();
        String type = msg.getMessage().getType();
        if ("set_background".equals(type)) {
            // Anything that passes the filter but is not set_background is close_background, so
            // the else branch clears the image.
            handleInsertImage(BackgroundImageEvent.ofUrl(((SetBackgroundData) msg.getMessage().getData()).getUrl()));
        } else {
            handleInsertImage(BackgroundImageEvent.createClearEvent());
        }
    }

    /**
     * Clear screen hides the surface when the image is main and shows it full screen when the
     * video is main. Without clear screen, the surface shrinks to a corner only when in image mode
     * with the image as main. For example, (false, false, true) gives a small bottom-right
     * surface, a hidden upper image and a visible ghost view.
     */
    private void switchLayoutState(boolean videoAsMain, boolean clearScreen, boolean insertImageMode) {
        Timber.d("jump2State, videoAsMain:" + videoAsMain + ", clearScreen:" + clearScreen + ", insertImageMode:" + insertImageMode);
        if (clearScreen) {
            if (videoAsMain) {
                mGLSurfaceView.setVisibility(View.VISIBLE);
                setFullScreenLayout();
            } else {
                mGLSurfaceView.setVisibility(View.GONE);
            }
        } else {
            mGLSurfaceView.setVisibility(View.VISIBLE);
            if (insertImageMode && !videoAsMain) {
                setSmallPreviewLayout();
            } else {
                setFullScreenLayout();
            }
        }
        this.videoAsMain = videoAsMain;
        // The upper image is shown only in image mode, without clear screen, and with the video as
        // main.
        boolean showAboveImage = insertImageMode && !clearScreen && videoAsMain;
        mImageAboveVideo.setVisibility(showAboveImage ? View.VISIBLE : View.GONE);
        Timber.d("jump2State, showAboveImage:" + showAboveImage);
        // The ghost view is visible under the same condition that exchangeVideoView checks, so
        // taps reach it only when a swap is allowed.
        boolean showGhostSmallPreview = insertImageMode && !clearScreen;
        mGhostViewForSmallPreview.setVisibility(showGhostSmallPreview ? View.VISIBLE : View.GONE);
        Timber.d("jump2State, showGhostSmallPreview:" + showGhostSmallPreview);
        this.clearScreen = clearScreen;
        this.insertImageMode = insertImageMode;
    }

    private void setSmallPreviewLayout() {
        // The cast requires the surface's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mGLSurfaceView.getLayoutParams();
        // Right and bottom margins with RIGHT|BOTTOM gravity pin the preview to the bottom-right
        // corner.
        params.setMargins(0, 0, smallViewMarginRight, smallViewMarginBottom);
        params.width = smallViewWidth;
        params.height = smallViewHeight;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mGLSurfaceView.setLayoutParams(params);
    }

    private void setFullScreenLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mGLSurfaceView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        mGLSurfaceView.setLayoutParams(params);
    }

    private QrScanHelper roomHelper;

    /**
     * Changes only clearScreen and keeps the current main view and image mode.
     */
    public void setClearScreen(boolean clearScreen) {
        switchLayoutState(videoAsMain, clearScreen, insertImageMode);
    }

    public void handleInsertImage(BackgroundImageEvent ev) {
        Timber.d("insertBcImage, ev.url=" + ev.getUrl2() + ", this=" + hashCode());
        // A set event either forces the image to be main or keeps the current main view, and turns
        // image mode on. A clear event puts the video back as main and turns image mode off. For
        // example, the first image after a reset gives switchLayoutState(false, clearScreen,
        // true).
        if (!ev.hasNoUrl()) {
            boolean forceBgAsMain = ev.isForceBgAsMain();
            Timber.d("insertBcImage -> jump2State, forceBgAsMain:" + forceBgAsMain);
            switchLayoutState(forceBgAsMain ? false : videoAsMain, clearScreen, true);
            loadImage(ev.getUrl2());
        } else {
            switchLayoutState(true, clearScreen, false);
        }
    }

    private String imageUrl;

    /**
     * Stores imageUrl for the save and scan actions, then loads it into the lower image with
     * Fresco. Once the final image is set, the listener loads imageUrl into the upper view. It
     * reads the field at that moment, so a newer url that arrived in between is the one used.
     */
    private void loadImage(String url) {
        imageUrl = url;

        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                Timber.d("loadImageUrl -> mImageBelowVideo, onFinalImageSet:" + imageInfo);
                mImageAboveVideo.setImageURI(imageUrl);
            }
        };

        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .build();

        mImageBelowVideo.setController(draweeController);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLongClick(GameEvents.GameMessageEvent event) {
        // The options menu opens only while image mode is on and the image is the main view.
        if (insertImageMode && !videoAsMain) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                    .items(R.array.big_image_ops)
                    .itemsCallback(this::onBigImageOptionSelected)
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageClick(GameEvents.GameStateEvent e) {
        if (insertImageMode && !videoAsMain) {
            // Passes the click on to the lower image view.
            mImageBelowVideo.performClick();
        }
    }

    void onBigImageOptionSelected(com.afollestad.materialdialogs.MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // Picks the action by comparing the chosen item's text with string resources, not by its
        // index.
        if (TextUtils.equals(text, getString(R.string.save_image))) {
            ImageLoader.saveImage(getActivity(), imageUrl);
        } else if (TextUtils.equals(text, getString(R.string.scan_qr_code))) {
            scanQrCode(Uri.parse(imageUrl));
        }
    }

    private void scanQrCode(Uri uri) {
        // Loads the cached file on the io scheduler, returns to the main thread for scanning, and
        // ignores errors.
        addSubscribe(ImageLoader.loadCachedFile(getContext(), uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::scanMediaFile, RxUtils.IgnoreErrorProcessor));
    }

    void scanMediaFile(File file) {
        // The helper receives the file's absolute path.
        roomHelper.handleScanText(file.getAbsolutePath());
    }

}
