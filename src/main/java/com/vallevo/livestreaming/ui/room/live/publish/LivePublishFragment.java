/*
 * Runs the broadcaster side of a live room. It opens the camera through a CameraController and
 * streams to the feed's RTMP publish URL. It can also lay a set of picked images behind the camera
 * as a paged background, shrinking the camera to a corner preview while they show. Images upload
 * on an Rx IO thread, and each uploaded URL that becomes visible is sent to the room as a
 * "set_background" multicast posted on the EventBus. "close_background", "leave" and "come_back"
 * messages follow leaving insert mode and the pause and resume steps of the lifecycle. onCreate
 * reads the bundled feed and subscribes to state streams, onViewCreated builds the camera, onStart
 * starts or resumes streaming, and onStop pauses it.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevex.autobundle.AutoBundleField;
import com.yolo.livesdk.widget.camera.CameraController;
import com.yolo.livesdk.widget.camera.CameraEvents;
import com.yolo.livesdk.widget.camera.CameraListener;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.BuildConfig;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.image.ImageDialogController;
import com.vallevo.livestreaming.ui.room.image.ImageItem;
import com.vallevo.livestreaming.ui.room.image.ImageUploader;
import com.vallevo.livestreaming.ui.room.interact_base.BaseFragmentWithInteractView;
import com.vallevo.livestreaming.ui.room.interact_base.InteractManager;
import com.vallevo.livestreaming.ui.room.live.bus.AudioChatStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.StateEvent;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedView;
import com.vallevo.livestreaming.ui.room.live.transfer.PublisherCountdownDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ws.WebSocketService;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.event.WebsocketConnectedEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.SetBackgroundData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.gpu.filter.beauty.BeautyFilter;

import timber.log.Timber;
import jonathanfinerty.once.Once;

public class LivePublishFragment
        extends BaseFragmentWithInteractView<PublisherFeedView, PublisherFeedPresenter>
        implements CameraListener, ImageDialogController, PublisherFeedView {
    /**
     * ViewPager keeps two pages on each side of the current one attached. Only attached pages can
     * be found by findViewWithTag and rebound in InsertImageAdapter.updateImages and
     * refreshFailedItems.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 2;
    /**
     * Assigned in onStart from presenter.hasFeeds(). It is the default for the beautify preference
     * in configureCamera and decides whether setupCamera adds a BeautyFilter.
     */
    private boolean beautifyOn;
    /**
     * True while the camera fills the root. showInsertPreview only acts when it is true and
     * hideInsertPreview only when it is false, so each call is a no-op if the preview is already
     * in the target size.
     */
    private boolean isPreviewFullSize = true;
    /**
     * Set by the first successful insertImages and cleared by clearInsertImages. Upload results
     * and preview toggling are ignored while it is false.
     */
    private boolean isInsertMode = false;
    private InsertImageAdapter pagerAdapter;
    SimpleDraweeView insertedBgAboveView;
    ViewPager insertedBgPager;
    TextView imagesProgressText;
    /**
     * Takes two integers, the 1-based page index and the image count, as filled in by showImageAt.
     */
    String progressTextFormat;
    int smallViewWidth;
    int smallViewHeight;
    int smallViewMarginRight;
    int smallViewMarginBottom;
    ViewStub closeHintStub;
    View rootView;
    View smallPreviewGhostView;
    View cameraPreviewContainer;
    /**
     * The items currently shown, replaced by upload results in onImagesUploaded. picPaths keeps
     * the source file paths that uploadImages hands to ImageUploader.
     */
    private List<ImageItem> insertedImages;
    private List<String> picPaths;
    /**
     * Counts results received on the debug mock path and is reset to zero by setSelectedImages
     * before each new set of images.
     */
    int uploadCount = 0;
    /**
     * Only takes effect together with AppConfigModule.IS_DEBUG, where it routes upload results
     * through onUploadSucceeded instead of onImagesUploaded.
     */
    boolean debugMockUpload = false;
    Subscription uploadSubscription;

    /**
     * Every item in the long-press menu leads here, and the chosen index is ignored, so any choice
     * leaves insert mode.
     */
    void onBackgroundOptionSelected(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        clearInsertImages();
    }

    /**
     * Returning true consumes the long click so no normal click follows it.
     */
    boolean onBackgroundLongClick(View v) {
        new MaterialDialog.Builder(getActivity()).items(R.array.live_background_ops)
                .itemsCallback(this::onBackgroundOptionSelected)
                .show();
        return true;
    }

    @Override
    public void onCameraSelected() {

    }

    /**
     * One minute. onPause arms a timer for this long, and onResume cancels it if it has not fired
     * yet.
     */
    private static final long PAUSE_DELAY_MS = 60000L;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    MultiMediaApi multiMediaApi;

    /**
     * Both ids are copied from mFeed in onCreate and address every multicast message this fragment
     * sends.
     */
    Long feedId;
    long roomId;
    /**
     * These fields are filled from the fragment arguments and must be set before onCreate reads
     * mFeed.
     */
    @AutoBundleField BcPublisherFeed mFeed;
    @AutoBundleField String mConversationId;

    @AutoBundleField boolean mIsNotTransferLive;
    @AutoBundleField boolean mIsNewCreateLive;
    @AutoBundleField boolean mShowConnectionAnimation;

    private CameraController cameraController;
    private Subscription pauseSubscription;
    /**
     * Kept from onCreate so setupCamera, which runs later in onViewCreated, can pass it to
     * CameraController.Factory.create.
     */
    private Bundle savedState;

    public static final String COUNTDOWN_TAG = "PublisherCountdownDialogFragment";

    @Override
    protected InteractManager createInteractManager() {
        return new InteractManager(true, this);
    }

    @Override
    protected RoomComponent createInteractListener() {
        return getComponent(RoomComponent.class);
    }

    @Override
    protected void setupInteractView() {
        // Hands the feed, conversation id and connection-animation flag to the interact manager
        // built by createInteractManager.
        interactManager.dispatchPublisherFeed(mFeed, mConversationId, mShowConnectionAnimation);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_publish;
    }

    @Override
    protected @NonNull EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        RoomComponent component = getComponent(RoomComponent.class);
        component.inject(LivePublishFragment.this);
        // The presenter comes from the same RoomComponent right after field injection, so
        // eventBus, resources and multiMediaApi are set before it is used.
        this.presenter = component.publishPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        // Looks up every view used by insert mode once per view creation. unbindViews later clears
        // most of these references.
        insertedBgAboveView = ButterKnife.findById(rootView, R.id.mIvInsertedBgAbove);
        cameraPreviewContainer = ButterKnife.findById(rootView, R.id.mFlCameraCompatPreview);
        imagesProgressText = ButterKnife.findById(rootView, R.id.mTvImagesProgress);
        closeHintStub = ButterKnife.findById(rootView, R.id.mVsCloseInsertImageHint);
        this.rootView = ButterKnife.findById(rootView, R.id.mFlRoot);

        smallPreviewGhostView = ButterKnife.findById(rootView, R.id.mIvSmallPreviewGhostView);
        // Tapping the small ghost view switches the camera between full and corner size while in
        // insert mode.
        smallPreviewGhostView.setOnClickListener(this::onPreviewClicked);

        insertedBgPager = ButterKnife.findById(rootView, R.id.mVpInsertedBgBelow);
        insertedBgPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        insertedBgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page refreshes the "n/total" text and the above-view image, and
                // re-broadcasts that page's background if it has already been uploaded.
                showImageAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This local reads through the fragment's getResources() and hides the injected resources
        // field within bindViews.
        Resources resources = this.getResources();
        smallViewHeight = resources.getDimensionPixelOffset(R.dimen.small_live_view_height);
        smallViewWidth = resources.getDimensionPixelOffset(R.dimen.small_live_view_width);
        smallViewMarginRight = resources.getDimensionPixelOffset(R.dimen.small_live_view_margin_right);
        smallViewMarginBottom = resources.getDimensionPixelOffset(R.dimen.small_live_view_margin_bottom);
        progressTextFormat = resources.getString(R.string.publisher_insert_images_progress_text_formatter);
    }

    void onPreviewClicked(View v) {
        toggleCameraPreviewSize();
    }

    @Override
    protected void unbindViews() {
        insertedBgAboveView = null;
        insertedBgPager = null;
        smallPreviewGhostView = null;
        cameraPreviewContainer = null;
        imagesProgressText = null;
    }

    /**
     * Given to every page of the insert adapter, so a long press on any image opens the background
     * options menu.
     */
    View.OnLongClickListener onImageLongClickListener = this::onBackgroundLongClick;


    /**
     * Requires a non-empty list and throws IllegalArgumentException otherwise. If the camera is
     * not ready it only shows a toast and changes no state. The first call enters insert mode and
     * shrinks the preview. Every accepted call builds a new adapter whose items all start without
     * an uploaded URI, then shows page 0.
     */
    public void insertImages(final List<String> picList) {
        if (picList.size() == 0) {
            throw new IllegalArgumentException("insert Image, picList.size can not be 0");
        }
        if (!cameraController.isReady()) {
            ToastUtils.showShortText("camera not opened, can not insert image");
            return;
        }

        if (!isInsertMode) {
            isInsertMode = true;
            // 首次creating，做初始化
            imagesProgressText.setVisibility(View.VISIBLE);
            imagesProgressText.setText("");

            showInsertPreview();
        }
        this.picPaths = picList;
        this.insertedImages = toImageItems(picList);

        pagerAdapter = (InsertImageAdapter) insertedBgPager.getAdapter();
        pagerAdapter = new InsertImageAdapter(getActivity(), insertedBgPager, insertedImages, onImageLongClickListener, new InsertImageAdapter.UploadCallback() {
            @Override
            public void onBackgroundSelected(String imageUrl) {
                LivePublishFragment.this.sendSetBackground(imageUrl);
            }

            @Override
            public void onRetryRequested() {
                // A retry rebuilds the items from the original paths, so every item is back in the
                // uploading state. updateImages then rebinds each changed visible page before the
                // upload starts again.
                LivePublishFragment.this.insertedImages = LivePublishFragment.this.toImageItems(picList);
                LivePublishFragment.this.pagerAdapter.updateImages(LivePublishFragment.this.insertedImages);
                uploadImages();
            }
        });
        // Replacing the adapter makes ViewPager destroy the old pages and instantiate new ones
        // from the fresh holder list.
        insertedBgPager.setAdapter(pagerAdapter);

        // insertedImages must already hold the new items here. With three images, showImageAt(0)
        // sets the text from the values 1 and 3 and shows the first local file.
        showImageAt(0);
        showCloseHintIfNeeded();
    }

    /**
     * The key is marked done before the stub is inflated, so the hint appears at most once. This
     * also keeps ViewStub.inflate from being called a second time, which the platform rejects once
     * the stub has been replaced.
     */
    private void showCloseHintIfNeeded() {
        if (!Once.beenDone("PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT")) {
            Once.markDone("PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT");

            View hintView = closeHintStub.inflate();
            hintView.setOnClickListener(LivePublishFragment::hideView);
        }
    }

    static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Marks every item failed through the adapter, which shows the retry state on attached pages.
     * onUploadFailure below does the same.
     */
    void onUploadError(Throwable throwable) {
        Timber.e("UploadImageController upload fail");
        pagerAdapter.refreshFailedItems();
    }

    void onUploadFailure(Throwable throwable) {
        Timber.e("UploadImageController upload fail");
        pagerAdapter.refreshFailedItems();
    }

    /**
     * Worked trace of the debug mock: counts 1 and 3 pass through, count 2 gives 2%2==0 and 2%4==2
     * and is turned into a failure, count 4 gives 4%4==0 and passes, and count 6 fails again. So
     * every even count that is not a multiple of four is reported as failed.
     */
    void onUploadSucceeded(List<ImageItem> pics) {
        ++uploadCount;
        if (uploadCount % 2 == 0 && uploadCount % 4 != 0) {
            Timber.d("debugIndex%2 ==0, mock mVpAdapter.onUploadImagesFail");
            pagerAdapter.refreshFailedItems();
        } else {
            Timber.d("debugIndex%2 !=0, 正常处理");
            onImagesUploaded(pics);
        }
    }

    /**
     * Results that arrive after insert mode has ended are dropped. The adapter is updated before
     * insertedImages is replaced because updateImages compares the new list against the adapter's
     * own previous list.
     */
    final void onImagesUploaded(List<ImageItem> images) {
        if (isInsertMode) {
            pagerAdapter.updateImages(images);
            this.insertedImages = images;
            presenter.showFeedImages(feedId, insertedImages);
        }
    }

    /**
     * Does nothing outside insert mode. Otherwise it cancels any running upload, drops the image
     * state and adapter, restores the full-size camera, hides the insert views and tells the room
     * to remove the background.
     */
    public void clearInsertImages() {
        if (isInsertMode) {
            if (uploadSubscription != null) {
                uploadSubscription.unsubscribe();
                uploadSubscription = null;
            }
            isInsertMode = false;
            insertedImages = null;
            picPaths = null;
            pagerAdapter = null;

            smallPreviewGhostView.setVisibility(View.GONE);

            hideInsertPreview();
            insertedBgPager.setVisibility(View.GONE);
            insertedBgAboveView.setVisibility(View.GONE);
            imagesProgressText.setVisibility(View.GONE);
            sendCloseBackgroundMsg();
        }
    }

    private void sendCloseBackgroundMsg() {
        // Sent with a null payload and the same multicast addressing (room, feed, own uid, name
        // and avatar) as the other room messages here.
        Message msgObj = new Message<Object>("close_background", null);
        eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId,
                feedId,
                ValleVoApp.selfUid(),
                ValleVoApp.selfName(),
                ValleVoApp.selfAvatar(),
                msgObj)));
    }


    /**
     * Only works in insert mode with a ready camera. A full-size preview shrinks to the corner and
     * a corner preview grows back.
     */
    private void toggleCameraPreviewSize() {
        if (isInsertMode) {
            if(!cameraController.isReady()){
                Timber.d("camera is not ready to resize yet, return");
                return ;
            }
            if(isPreviewFullSize){
                showInsertPreview();
            }else{
                hideInsertPreview();
            }
        }
    }

    @Override
    public void onLuckMoneySelected() {
        interactManager.onStart();
    }

    /**
     * Resets the mock counter, then installs the images. The upload only starts when the camera is
     * ready, which is also the only case in which insertImages accepts the list.
     */
    @Override
    public void setSelectedImages(List<String> pics) {
        uploadCount = 0;
        insertImages(pics);
        if (cameraController.isReady()) {
            uploadImages();
        }
    }



    /**
     * A still-running earlier upload is cancelled first, so only results for the latest picPaths
     * reach the adapter. Work runs on the IO scheduler and results come back on the main thread.
     */
    private void uploadImages() {
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            Timber.e("startUpload: mUploadSubscription.unsubscribe()");
            uploadSubscription.unsubscribe();
        }
        if (AppConfigModule.IS_DEBUG && debugMockUpload) {
            // Debug-only branch: the same upload chain, but results go through onUploadSucceeded
            // so the mock failure pattern can apply.
            uploadSubscription = ImageUploader.uploadImages(getActivity(), picPaths, multiMediaApi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onUploadSucceeded, this::onUploadError);
        } else {
            uploadSubscription = ImageUploader.uploadImages(getActivity(), picPaths, multiMediaApi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onImagesUploaded, this::onUploadFailure);
        }
        // Also registered through addSubscribe, so the subscription is tracked with the fragment's
        // other subscriptions as well as through uploadSubscription.
        this.addSubscribe(uploadSubscription);
    }

    /**
     * Each path becomes an item with its list index, a file URI and a null third argument. For
     * example, ["/a.jpg", "/b.jpg"] gives items 0 and 1, and neither reports an uploaded URI.
     */
    private List<ImageItem> toImageItems(List<String> picList) {
        List<ImageItem> list1 = new ArrayList<>();
        for (int i = 0; i < picList.size(); ++i) {
            ImageItem imageItem = new ImageItem(i, Uri.fromFile(new File(picList.get(i))), null);
            list1.add(imageItem);
        }
        return list1;
    }

    /**
     * index must be within insertedImages. The local file is always shown in the above view, and
     * set_background is sent only when the item already has an uploaded URI.
     */
    private void showImageAt(int index) {
        imagesProgressText.setText(String.format(progressTextFormat, index + 1, insertedImages.size()));
        Uri localUri = insertedImages.get(index).getFileUri();
        insertedBgAboveView.setImageURI(localUri);

        Uri net = insertedImages.get(index).getUploadedUri();
        if (net != null) {
            sendSetBackground(net.toString());
        }
    }

    /**
     * Wraps the URL in SetBackgroundData and posts it as a SendMessageEvent for this room and
     * feed.
     */
    private void sendSetBackground(String imageUrl) {
        Message msgObj = new Message<SetBackgroundData>("set_background", new SetBackgroundData(imageUrl));
        eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId,
                feedId,
                ValleVoApp.selfUid(),
                ValleVoApp.selfName(),
                ValleVoApp.selfAvatar(),
                msgObj)));
    }


    private void showInsertPreview() {
        if (isPreviewFullSize) {
            // Asks the SDK for the scaled preview size for the small box and the current camera
            // frame size. It returns null until the camera has reported a size.
            Pair<Float, Float> result = com.yolo.livesdk.widget.watch.PreviewSizes.calculate(
                    smallViewWidth,
                    smallViewHeight,
                    cameraController.getCameraWidth(),
                    cameraController.getCameraHeight());
            // On null the method returns before changing any state, so isPreviewFullSize stays
            // true and a later call can try again.
            if (result == null) {
                Timber.e("LivePublishFragement, 视频还未初始化,不能切大小画面");
                return;
            } else {
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) cameraPreviewContainer.getLayoutParams();
                // The margins are shifted by half of how far the scaled preview exceeds the small
                // box, so the box keeps its place. Example: marginRight 20, box width 300 and
                // scaled width 400 give 20 - (400-300)/2 = -30.
                llp.setMargins(0, 0,
                        (int) (smallViewMarginRight - ((result.first - smallViewWidth) / 2)),
                        (int) (smallViewMarginBottom - ((result.second - smallViewHeight) / 2)));
                llp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                cameraPreviewContainer.setLayoutParams(llp);
            }

            // Preferences are re-applied before the resize. Then the image pager shows behind the
            // preview and the single above-image view is hidden.
            configureCamera(cameraController.getConfig());
            this.resizeCameraPreview(smallViewWidth, smallViewHeight);
            insertedBgPager.setVisibility(View.VISIBLE);
            insertedBgAboveView.setVisibility(View.GONE);
            isPreviewFullSize = false;
        }
    }

    private void hideInsertPreview() {
        if (!isPreviewFullSize) {
            FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) cameraPreviewContainer.getLayoutParams();
            llp.setMargins(0, 0, 0, 0);
            llp.gravity = Gravity.CENTER;
            cameraPreviewContainer.setLayoutParams(llp);

            // Uses the root's current size, so this relies on the root having been laid out.
            this.resizeCameraPreview(rootView.getWidth(), rootView.getHeight());
            insertedBgPager.setVisibility(View.GONE);
            insertedBgAboveView.setVisibility(View.VISIBLE);
            isPreviewFullSize = true;
        }
    }

    /**
     * Every resize first re-applies the camera, beautify and mirror preferences to the config. A
     * NullPointerException from the controller is logged and swallowed, which leaves the preview
     * at its old size.
     */
    private void resizeCameraPreview(int width, int height) {
        configureCamera(this.cameraController.getConfig());
        try {
            this.cameraController.setPreviewSize(width, height);
        } catch (NullPointerException e) {
            Timber.e(e, "resizeCameraPreview");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.savedState = savedInstanceState;

        // mFeed must be present here, since the feed, room and current live uid all come from it.
        long current_live_uid = mFeed.current_live_uid();
        feedId = mFeed.id();
        roomId = mFeed.room_id();
        // A live that was not reached by transfer starts the websocket service for the feed's chat
        // server. A transferred live instead sends close_background right away to clear any
        // background left over.
        if(mIsNotTransferLive) {
            getActivity().startService(WebSocketService.newIntent(getContext(),
                    mFeed.chat_server(),
                    roomId,
                    feedId));
        }else{
            Timber.d("onCreate, mIsNotTransferLive = false, sendQuitInsertedBgModeMsg");
            sendCloseBackgroundMsg();
            Timber.e("WebsocketTest, mIsNotTransferLive = false, LivePublishFragment.onCreate, NOT start WebSocketService");
        }

        // Live state events for this feed and uid are handled on the main thread, and stream
        // errors are ignored.
        addSubscribe(LiveStateBus.getInstance().observe(feedId, current_live_uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLiveEvent, RxUtils.IgnoreErrorProcessor));

        // Only invite states equal to 103 reach onStreamEvent.
        addSubscribe(InviteEventCache.getInstance().observeValid(feedId,
                current_live_uid)
                .filter(transferState -> transferState.getState() == 103)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStreamEvent, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Reloads the feeds and stops onPause from sending "leave" or arming the pause timer from now
     * on.
     */
    void onStreamEvent(TransferState transferState) {
        presenter.loadFeeds();
        shouldSendLeave = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("mIsNewCreateLive:" + mIsNewCreateLive);

        // A live that was not newly created also clears the background once its view exists, in
        // addition to the paths in onCreate and onWebsocketConnected.
        if(!mIsNewCreateLive) {
            //如果是从转播进来的，要发送消息，表示退出背景图片
            sendCloseBackgroundMsg();
        }

        // Runs after super.onViewCreated, so the preview container bound in bindViews is available
        // to the camera factory.
        setupCamera();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller may be null if the view was never created, because setupCamera runs only
        // in onViewCreated.
        if (this.cameraController != null) {
            this.cameraController.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the presenter on every start. Later configureCamera calls therefore use the latest
        // value as the beautify default.
        this.beautifyOn = presenter.hasFeeds();
        startPublishing();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseCamera();
    }

    /**
     * Fires from the onPause timer; its argument is ignored. The feed is published again only if
     * the app is back in the foreground by then and the bus, presenter and a non-zero roomId are
     * in place.
     */
    void onPresenterReady(Long vinNumber) {
        if (!AppForegroundHelper.from(ValleVoApp.getContext()).isForeground()) {
            return;
        }
        if (eventBus == null || presenter == null || roomId == 0) {
            return;
        }
        presenter.publishFeed(mConversationId, mFeed);
    }

    @Subscribe
    public void onWebsocketConnected(WebsocketConnectedEvent event) {

        // Only reconnects to this fragment's own room matter. For a live that was not newly
        // created, close_background is sent again on each reconnect.
        if(!mIsNewCreateLive && event.getRoomId() == roomId){
            Timber.d("onWebsocketConnected, goto sendQuitInsertedBgModeMsg");
            sendCloseBackgroundMsg();
        }

    }

    /**
     * Cleared by live state 3 and by invite state 103. Once it is false, onPause neither arms the
     * timer nor sends "leave".
     */
    private boolean shouldSendLeave = true;

    @Override
    public void onPause() {
        super.onPause();

        if (shouldSendLeave) {
            // The one-minute timer is also registered through addSubscribe. onResume cancels it
            // through pauseSubscription if it is still pending.
            pauseSubscription = Observable.timer(PAUSE_DELAY_MS, TimeUnit.MILLISECONDS).subscribe(this::onPresenterReady, RxUtils.IgnoreErrorProcessor);
            addSubscribe(pauseSubscription);
            Message msgObj = new Message<Object>("leave", null);
            eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId,
                    feedId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msgObj)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A timer that has already fired is unsubscribed and skipped, and "come_back" is sent on
        // every resume whether or not "leave" was sent.
        if (pauseSubscription != null && !pauseSubscription.isUnsubscribed()) {
            pauseSubscription.unsubscribe();
        }

        Message msgObj = new Message<Object>("come_back",null);
        eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId,
                feedId,
                ValleVoApp.selfUid(),
                ValleVoApp.selfName(),
                ValleVoApp.selfAvatar(),
                msgObj)));
    }

    /**
     * Makes sure the countdown dialog is added at most once per fragment instance, however many
     * state-11 events arrive.
     */
    private boolean isCountdownShown = false;

    /**
     * State 3 reloads the feeds and stops "leave" messages. State 11 replaces this feed in the
     * presenter, and for a live not reached by transfer it also shows the countdown dialog once.
     * onTransferStarted below posts a state-11 event for this feed on the same LiveStateBus.
     */
    void onLiveEvent(LiveStateEvent event) {
        switch (event.getState()) {
            case 3:
                shouldSendLeave = false;
                presenter.loadFeeds();
                break;
            case 11:
                if (presenter != null) {
                    // 删除Feed.
                    presenter.removeFeed(feedId);
                    // 获取最新数据.
                    presenter.loadFeed(feedId);
                }

                if (mIsNotTransferLive && !isCountdownShown) {
                    safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getActivity().getSupportFragmentManager())
                            .add(new PublisherCountdownDialogFragment(), COUNTDOWN_TAG)
                            .build());
                    isCountdownShown = true;
                }
                break;
            default:
                break;
        }
    }

    private void setupCamera() {
        // Built with the application context and the fragment's own bus, so camera events travel
        // on the injected EventBus. The preview container and its id tell the controller where to
        // place the preview.
        cameraController = CameraController.Factory.create(
                getActivity().getApplicationContext(),
                savedState,
                getBus(),
                getFragmentManager(),
                cameraPreviewContainer,
                R.id.mFlCameraCompatPreview,
                this);

        // The filter is added only when beautifyOn is already true at the time this method runs.
        if (beautifyOn) {
            cameraController.getConfig().addProcessor(new BeautyFilter(getContext()));
        }

        getBus().post(new CameraEvents.PreviewEnabledEvent(true));
    }

    private void pauseCamera() {
        if (cameraController != null) {
            cameraController.pause();
        }
    }

    private boolean isStreamStarted = false;

    /**
     * The first call configures the camera and starts streaming. Every later call, made from
     * onStart after an onStop pause, only resumes the controller.
     */
    private void startPublishing() {
        if (!isStreamStarted) {
            configureCamera(cameraController.getConfig());

            String publishUrl;
            // A fixed test URL is used only when both the test-URL build flag and the log flag are
            // set. Otherwise the feed's own publish URL is used.
            if (BuildConfig.USE_TEST_URL && AppConfigModule.SHOW_LOG) {
                publishUrl = "rtmp://publish.streaming.example/live/STREAM_ID?key=YOUR_STREAM_KEY";
            } else {
                publishUrl = mFeed.publish_rtmp_url();
            }

            cameraController.startStreaming(publishUrl);
            isStreamStarted = true;
        } else {
            cameraController.resume();
        }
    }

    /**
     * Preferences are read again on every call, so a change in camera side, beautify or mirror
     * takes effect at the next configure. The beautify default falls back to the beautifyOn field.
     */
    private void configureCamera(com.github.piasy.cameracompat.CameraCompat.Builder config) {

        boolean isFrontCamera = PreferenceUtils.getBoolean("PREF_LIVE_IS_FRONT_CAMERA", false);
        boolean shouldBeautifyOn = PreferenceUtils.getBoolean("PREF_LIVE_IS_BEAUTIFY_ON", beautifyOn);
        boolean shouldMirrorEnabled = PreferenceUtils.getBoolean("PREF_LIVE_IS_MIRROR_ENABLED", false);
        config.frontCamera(isFrontCamera)
                .beautifyOn(shouldBeautifyOn)
                .enableMirror(shouldMirrorEnabled)
                .eventBus(eventBus);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, int width, int height, long timestamp) {
    }

    /**
     * @param errorCode 错误码
     */
    @Override
    @WorkerThread
    public void onCameraError(@com.github.piasy.cameracompat.CameraCompat.ErrorCode int errorCode) {
        // This runs on a worker thread, so the dialog is posted to the UI thread. If the fragment
        // is detached, nothing is shown.
        Timber.e("Camera preview onError: " + errorCode);
        if(getActivity() != null) {
            getActivity().runOnUiThread(this::showCameraErrorDialog);
        }
    }

    /**
     * Dismissing the dialog in any way, not just through the positive button, leaves the screen
     * through onCameraErrorDismissed.
     */
    void showCameraErrorDialog() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.hint_camera_error)
                .positiveText(R.string.text_good)
                .dismissListener(this::onCameraErrorDismissed)
                .show();
    }

    void onCameraErrorDismissed(final DialogInterface dialog) {
        ActivityNavigator.navigateToParentOrHome(getActivity());
    }

    @Override
    public void onCameraInitFailed() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.error_init_player_fail);
        ActivityNavigator.navigateToParentOrHome(getActivity());
    }

    /**
     * One ImageViewHolder is created per item up front and reused for that position. The holder is
     * also the page view's tag, so pager.findViewWithTag(holder) finds the attached page for a
     * position, or returns null when that page is not attached.
     */
    static class InsertImageAdapter extends PagerAdapter {
        private final LayoutInflater inflater;
        private final ViewPager pager;
        private List<ImageItem> images;
        private UploadCallback uploadCallback;
        private final View.OnLongClickListener longClickListener;
        List<ImageViewHolder> holders = new ArrayList<>();

        public interface UploadCallback {
            void onBackgroundSelected(String imageUrl);

            void onRetryRequested();
        }

        InsertImageAdapter(Context ctx,
                           ViewPager vp,
                           List<ImageItem> items,
                           View.OnLongClickListener longClickListener,
                           UploadCallback uploadCallback) {
            this.pager = vp;
            this.images = items;
            this.uploadCallback = uploadCallback;
            // holders is sized from the first list only. Later lists passed to updateImages must
            // not be longer than this, or holders.get fails.
            this.holders = new ArrayList<>(images.size());

            for (int i = 0; i < items.size(); ++i) {
                this.holders.add(new ImageViewHolder());
            }

            this.inflater = LayoutInflater.from(ctx);
            this.longClickListener = longClickListener;

        }

        /**
         * Compares each new item with the old one at the same index and rebinds only the changed
         * items whose pages are attached. Passing isCurrentItem lets bind send the background for
         * the visible page when its upload finishes. The new list is stored even for items that
         * were skipped.
         */
        void updateImages(List<ImageItem> newImages) {
            for (int i = 0; i < newImages.size(); ++i) {
                ImageItem newImage = newImages.get(i);
                if (!newImage.isSameState(images.get(i))) {
                    ImageViewHolder holder = holders.get(i);
                    View view = pager.findViewWithTag(holder);
                    if (view != null) {
                        boolean isCurrentItem = (pager.getCurrentItem() == i);
                        holder.bind(view, newImage, longClickListener, uploadCallback, isCurrentItem, i);
                    }
                }
            }
            this.images = newImages;
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so identity is enough to match a page
            // to its object.
            return o == view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The tag set in instantiateItem is the holder. Unbinding clears its references, so
            // the next instantiate of this position looks the views up again.
            View view = (View) object;
            ((ImageViewHolder) view.getTag()).unbind();
            container.removeView(view);

            Timber.d("InsertImageAdapter destroyItem, postion:" + position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Timber.d("InsertImageAdapter instantiateItem, postion:" + position);

            // Inflated without a parent and attached by hand below, as PagerAdapter expects
            // instantiateItem to do.
            View view = inflater.inflate(R.layout.layout_live_publish_insert_bg_image, null);

            ImageItem image = images.get(position);

            ImageViewHolder holder = holders.get(position);
            // isCurrentItem is false here, so creating a page never sends a background.
            // showImageAt and updateImages take care of that.
            holder.bind(view, image, longClickListener, uploadCallback, false, position);

            view.setTag(holder);
            container.addView(view);

            return view;
        }

        /**
         * Calls markFailed on every item, then rebinds each attached page whose item reports
         * failed so it shows the retry icon and text.
         */
        public void refreshFailedItems() {


            for(ImageItem imageItem : images){
                imageItem.markFailed();
            }

            for (int i = 0; i < images.size(); ++i) {
                ImageViewHolder holder = holders.get(i);
                ImageItem newImage = images.get(i);

                View view = pager.findViewWithTag(holder);
                if (view != null && newImage.isFailed()) {
                    // 当前正在显示的
                    holder.bind(view, newImage, longClickListener, uploadCallback, false, i);
                }
            }


        }

        /**
         * Caches the status and image views of one page. wasFinished remembers whether the last
         * bind saw an uploaded item, so the background callback fires only when an item changes to
         * uploaded.
         */
        static class ImageViewHolder {
            private TextView statusText;
            private ImageView statusIcon;
            private View statusContainer;
            private SimpleDraweeView imageView;
            private boolean wasFinished = false;

            private ImageViewHolder() {
            }

            /**
             * statusText acts as the marker for all four cached views: unbind clears them together
             * and bind looks them up together.
             */
            private boolean isBound() {
                return statusText != null;
            }

            /**
             * Shows one of three states: failed (retry icon, and a click requests a retry),
             * uploading (spinning icon, no click), or finished (status hidden). Trace: a first
             * bind while uploading leaves wasFinished false. A later bind with an uploaded item as
             * the current page calls onBackgroundSelected. Further binds of that uploaded item
             * skip the callback because wasFinished is now true.
             */
            public void bind(View rootView,
                             ImageItem imageItem,
                             View.OnLongClickListener onLongClickListener,
                             final UploadCallback callback,
                             boolean isCurrentItem,
                             int postion) {
                if (!isBound()) {
                    this.statusText = ButterKnife.findById(rootView, R.id.mTvUploadStatus);
                    this.statusIcon = ButterKnife.findById(rootView, R.id.mIvUploadStatus);
                    this.statusContainer = ButterKnife.findById(rootView, R.id.mLlUploadStatus);
                    this.imageView = ButterKnife.findById(rootView, R.id.mIvImage);
                }
                imageView.setImageURI(imageItem.getFileUri());
                imageView.setOnLongClickListener(onLongClickListener);
                if (imageItem.isFailed()) {
                    Timber.d("postion:" + postion + ", is fail");
                    statusIcon.setImageResource(R.drawable.icon_insert_bg_load_fail_retry);
                    statusText.setText(R.string.hint_live_upload_image_fail);
                    // Stops the spinner left over from an earlier uploading bind before the retry
                    // state is shown.
                    statusIcon.clearAnimation();
                    statusContainer.setVisibility(View.VISIBLE);
                    statusContainer.setOnClickListener(v -> callback.onRetryRequested());
                } else if (imageItem.getUploadedUri() == null) {
                    Timber.d("postion:" + postion + ", is uploading");
                    statusIcon.setImageResource(R.drawable.icon_insert_bg_loading);
                    statusText.setText(R.string.hint_live_upload_image);
                    Animation rotateAnim = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.rotate_anim);
                    statusIcon.startAnimation(rotateAnim);
                    statusContainer.setVisibility(View.VISIBLE);
                    statusContainer.setOnClickListener(null);
                } else {
                    Timber.d("postion:" + postion + ", is finished, localUri:" + imageItem.getFileUri().toString());
                    Timber.d("postion:" + postion + ", is finished, url:" + imageItem.getUploadedUri().toString());

                    statusContainer.setVisibility(View.GONE);
                    if (!wasFinished) {
                        if (isCurrentItem) {
                            Timber.d("isCurrentItem = true, goto sendSetBackgroundMsg, url");
                            callback.onBackgroundSelected(imageItem.getUploadedUri().toString());
                        }
                    }
                }
                // Set from isUploaded after every bind, including failed ones, so a retried item
                // that finishes again can fire the callback once more.
                this.wasFinished = imageItem.isUploaded();
            }

            public void unbind() {
                // The long-click and click listeners are cleared before the references are
                // dropped, so the removed page no longer calls back into the fragment.
                this.imageView.setOnLongClickListener(null);
                this.imageView = null;
                this.statusContainer.setOnClickListener(null);
                this.statusContainer = null;
                this.statusText = null;
                this.statusIcon = null;
            }

        }
    }

    /**
     * Blocks the calling thread until the application reports the camera idle, and throws
     * InterruptedException if the wait is interrupted.
     */
    public void waitForCameraIdle() throws InterruptedException {
        ValleVoApp.getInstance().waitForCameraIdle();
    }

    public void setCameraIdle() {
        ValleVoApp.getInstance().setCameraIdle();
    }

    @Override
    public void onTransferStarted() {
        LiveStateBus.getInstance().update2(new LiveStateEvent(11, mFeed.id(), mFeed.current_live_uid())); }

    @Override
    public void onStreamPaused() {
        AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1003));
    }

    @Override
    public void onStreamResumed() {
        AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1001));
    }

    @Override
    public void onStreamStopped() {
        AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1005));
    }

    @Override
    public void onStreamStarted() {
        AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1004));
    }
}
