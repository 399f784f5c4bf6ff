/*
 * Runs the broadcaster's side of a live room: a camera preview with beauty filters pushes the
 * stream to the feed's publish address, and the host can overlay a set of local images that are
 * uploaded and sent to viewers as the room background. onCreate reads the feed ids, starts the
 * websocket service for non-transfer lives and subscribes to live-state and invite streams.
 * Lifecycle callbacks pause and resume the preview and post leave and come_back messages. Insert
 * mode shares isInsertMode, insertImages, imagePaths and adapter between showInsertImages, the
 * upload pipeline and hideInsertImages. Every room message goes out as a SendMessageEvent posted
 * on the injected EventBus.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.yolo.live.camera.CameraConfig;
import com.yolo.live.publisher.PublisherManager;
import com.yolo.livesdk.widget.beauty.BeautyController;
import com.yolo.livesdk.widget.beauty.BeautyListener;
import com.yolo.livesdk.widget.publish.BeautySurfaceView;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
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

import jonathanfinerty.once.Once;
import timber.log.Timber;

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

public class LivePublishFragment2 extends BaseFragmentWithInteractView<PublisherFeedView, PublisherFeedPresenter> implements BeautyListener, ImageDialogController, PublisherFeedView {
	public static final String COUNTDOWN_DIALOG_TAG = "PublisherCountdownDialogFragment";
	/**
	 * Delay of 60000 ms (60 s) that onPause waits before tryStartPlayer tries to publish the feed
	 * again.
	 */
	private static final long PAUSE_TIMEOUT_MS = 60000L;
	private static final String PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT = "PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT";

	@Inject
	EventBus eventBus;

	@Inject
	Resources resources;
	@Inject
	MultiMediaApi multiMediaApi;

	/**
	 * Set together with roomId in onCreate from mFeed; every room message carries both.
	 */
	Long feedId;

	long roomId;

	SimpleDraweeView previewImage;
	ViewPager insertPager;
	View smallPreviewGhost;
	TextView progressText;

	ViewStub closeHintStub;

	private BeautySurfaceView beautyView;

	@AutoBundleField
	String mConversationId;

	@AutoBundleField
	BcPublisherFeed mFeed;

	@AutoBundleField
	boolean mIsNewCreateLive;

	@AutoBundleField
	boolean mIsNotTransferLive;

	@AutoBundleField
	boolean mShowConnectionAnimation;

	View rootView;
	/**
	 * True while beautyView fills the root and the current inserted image sits in the small
	 * bottom-right previewImage; showInsertPanel and hideInsertPanel flip it.
	 */
	boolean isSmallPreview = true;
	/**
	 * True between a non-empty showInsertImages and hideInsertImages; updateImages and
	 * togglePreview do nothing while it is false.
	 */
	boolean isInsertMode = false;
	private BeautyController beautyController;

	String progressTextFormat;
	private Subscription pauseSubscription;

	/**
	 * Counts debug upload results; setSelectedImages resets it to 0 for each new selection.
	 */
	int debugUploadCount = 0;
	boolean isDebugUploadMode = false;

	private boolean hasShownCountdown = false;

	/**
	 * Cleared by live state 3 or invite state 103; once false, onPause neither schedules the
	 * republish timer nor sends the leave message.
	 */
	private boolean isMessageSendEnabled = true;
	View.OnLongClickListener imageLongClickListener = this::onBackgroundLongClick;

	private List<ImageItem> insertImages;
	private LivePublishFragment2.InsertImageAdapter adapter;
	/**
	 * Original local paths, kept so a retry or restart uploads the same files again.
	 */
	private List<String> imagePaths;


	@Override
	protected InteractManager createInteractManager() {
		// Passes true and this fragment to the manager that drives the interaction layer;
		// setupInteractView, onPreviewReady and onLuckMoneySelected forward to it.
		return new InteractManager(true, this);
	}

	@Override
	protected RoomComponent createInteractListener() {
		return getComponent(RoomComponent.class);
	}

	@Override
	protected void setupInteractView() {
		// Hands the feed, conversation id and the animation flag from the arguments to the
		// interaction layer.
		interactManager.dispatchPublisherFeed(mFeed, mConversationId, mShowConnectionAnimation);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_live_publish2;
	}

	@Override
	@NonNull
	protected EventBus getBus() {
		return eventBus;
	}

	@Override
	protected void injectDependencies() {
		RoomComponent component = getComponent(RoomComponent.class);
		component.inject(this);
		// The presenter comes from the same room component that injected the fields, so both share
		// its scope.
		presenter = component.publishPresenter();
	}

	@Override
	protected void bindViews(View view) {
		previewImage = (SimpleDraweeView) ButterKnife.findById(view, R.id.mIvInsertedBgAbove);
		progressText = (TextView) ButterKnife.findById(view, R.id.mTvImagesProgress);
		closeHintStub = (ViewStub) ButterKnife.findById(view, R.id.mVsCloseInsertImageHint);

		beautyView = (BeautySurfaceView) ButterKnife.findById(view, R.id.mBeautyPreview);
		// Must run after beautyView is found, because the controller is taken from that view.
		initBeautyController();
		rootView = ButterKnife.findById(view, R.id.mFlRoot);
		smallPreviewGhost = ButterKnife.findById(view, R.id.mIvSmallPreviewGhostView);
		smallPreviewGhost.setOnClickListener(this::onSmallPreviewClick);
		insertPager = (ViewPager) ButterKnife.findById(view, R.id.mVpInsertedBgBelow);
		// Offscreen limit 0 is raised by ViewPager to its minimum of 1, so neighbouring pages stay
		// created; refreshImages and notifyUploadFailed only rebind pages that currently exist.
		insertPager.setOffscreenPageLimit(0);
		insertPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Each page change updates the counter, the small preview and, if that image is
				// already uploaded, the viewers' background.
				showInsertImageAt(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		Resources res = getResources();
		smallViewHeight = res.getDimensionPixelOffset(R.dimen.small_live_view_height);
		// The width is derived from the fixed small height through the surface view's aspect
		// ratio, so the shrunken camera preview keeps its proportions.
		smallViewWidth = beautyView.getWidthForHeight(smallViewHeight);


		smallViewMarginRight = res.getDimensionPixelOffset(R.dimen.small_live_view_margin_right);
		smallViewMarginBottom = res.getDimensionPixelOffset(R.dimen.small_live_view_margin_bottom);

		progressTextFormat = res.getString(R.string.publisher_insert_images_progress_text_formatter);

		// previewImage takes the same size and bottom-right anchor that setPreviewMargins gives
		// the camera view, so either can sit in that corner.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(smallViewWidth, smallViewHeight);
		params.setMargins(0, 0, smallViewMarginRight, smallViewMarginBottom);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		previewImage.setLayoutParams(params);
	}

	int smallViewWidth;

	int smallViewHeight;

	int smallViewMarginRight;

	int smallViewMarginBottom;

	void onSmallPreviewClick(View v) {
		togglePreview();
	}



	@Override
	protected void unbindViews() {
		previewImage = null;
		// Detaches the adapter before the pager reference is dropped.
		insertPager.setAdapter(null);
		insertPager = null;
		smallPreviewGhost = null;
		beautyView = null;
		progressText = null;
	}

	public void showInsertImages(final List<String> picList) {
		// An empty selection throws only when CRASH_ON_DEV_ENV is set; otherwise it is logged, a
		// failure toast is shown and insert mode is left unchanged.
		if(picList.size() == 0) {
			if (AppConfigModule.CRASH_ON_DEV_ENV) {
				throw new IllegalArgumentException("insert Image, picList.size can not be 0");
			} else {
				Timber.e("insert Image, picList.size can not be 0");
				ToastUtils.showShortToast(R.string.insert_images_fail);
			}
			return;
		}

		// Only the first call enters insert mode and opens the panel; a later selection while
		// already inserting just swaps the images.
		if (!isInsertMode) {
			isInsertMode = true;
			smallPreviewGhost.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			progressText.setText("");
			showInsertPanel();
		}

		this.imagePaths = picList;
		this.insertImages = toImageItems(picList);

		adapter = (InsertImageAdapter) insertPager.getAdapter();
		// A new adapter replaces any earlier one on every call, with one page per selected path.
		adapter = new InsertImageAdapter(
				getActivity(),
				insertPager, insertImages, imageLongClickListener, new InsertImageAdapter.ImageActionListener() {
					@Override
					public void onBackgroundSelected(String url) {
						sendSetBackground(url);
					}

					@Override
					public void onRetryUpload() {
						// A retry rebuilds every item from the original paths, so already uploaded
						// images lose their uploaded address and all are uploaded again.
						insertImages = toImageItems(picList);
						adapter.refreshImages(insertImages);
						startUpload();
					}
				});

		insertPager.setAdapter(adapter);
		// Page 0 is shown explicitly because a freshly set adapter does not fire onPageSelected
		// for the first page.
		showInsertImageAt(0);

		showCloseHintIfNeeded();
	}

	private void showCloseHintIfNeeded() {
		// Once records the tag, so the close hint stub is inflated at most once; a second inflate
		// of the same ViewStub would throw.
		if (!Once.beenDone(PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT)) {
			Once.markDone(PREF_SHOW_GUIDE_CLOSE_INSERT_IMAGES_HINT);
			closeHintStub.inflate().setOnClickListener(LivePublishFragment2::hideInsertImagesHelper);
		}
	}

	static void hideInsertImagesHelper(View v) {
		v.setVisibility(View.GONE);
	}

	final void updateImages(List<ImageItem> imageItems) {
		// Upload results that arrive after insert mode was closed are dropped here.
		if (!isInsertMode) {
			return;
		}
		// The adapter compares the new list with the one it holds, so it must be refreshed before
		// insertImages is replaced.
		adapter.refreshImages(imageItems);
		insertImages = imageItems;

		((PublisherFeedPresenter)presenter).showFeedImages(feedId.longValue(), insertImages);
	}

	public void hideInsertImages() {
		if (!isInsertMode) {
			return;
		}

		// Cancelling first keeps a late upload result from touching the views being reset below.
		if (uploadSubscription != null) {
			uploadSubscription.unsubscribe();
			uploadSubscription = null;
		}

		isInsertMode = false;
		insertImages = null;
		imagePaths = null;;
		adapter = null;
		smallPreviewGhost.setVisibility(View.GONE);
		// Restores the full-size camera view before hiding the pager and small preview.
		hideInsertPanel();
		insertPager.setVisibility(View.GONE);
		previewImage.setVisibility(View.GONE);

		progressText.setVisibility(View.GONE);

		// Viewers are told to drop the background after the local views are hidden.
		sendCloseBackgroundMsg();
	}

	private void sendCloseBackgroundMsg() {
		// Multicast to the room with the host's uid, name and avatar and a close_background
		// message with no payload.
		eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId, feedId, ValleVoApp.selfUid(),
            ValleVoApp.selfName(), ValleVoApp.selfAvatar(), new Message<>("close_background", null))));
	}


	boolean onBackgroundLongClick(View v) {
		new MaterialDialog.Builder(getActivity())
					.items(R.array.live_background_ops)
					.itemsCallback(this::onBackgroundOpSelected)
					.show();
		// Returning true consumes the long press so no click fires afterwards.
		return true;
	}

	void onBackgroundOpSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
		// Whichever option of the list is picked, insert mode is closed.
		hideInsertImages();
	}

	private void togglePreview() {
		// Outside insert mode a tap on the ghost view does nothing; inside it, it swaps which of
		// camera and image is large.
		if (isInsertMode) {
			if (isSmallPreview) {
				showInsertPanel();
			}
			else {
				hideInsertPanel();
			}
		}
	}

	public void onPreviewReady() {
		// Starts the interaction layer once the preview is ready.
		interactManager.onStart();
	}

	@Override
	public void setSelectedImages(List<String> picList) {
		// A new selection restarts the debug counter so the fail pattern in onUploadSuccess begins
		// again.
		debugUploadCount = 0;
		showInsertImages(picList);
		// showInsertImages returns early on an empty list, so an upload is started only when there
		// is something to upload.
		if (picList.size() > 0) {
			startUpload();
		}
	}

	@Override
	public void onCameraSelected() {
		// Choosing the camera makes the next onPause stop publishing; onResume clears the flag
		// again.
		needStopPublish = true;
	}

	Subscription uploadSubscription;

	private void startUpload() {
		// Only one upload runs at a time; a running one is cancelled before a new one starts.
		if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
			Timber.e("startUpload: mUploadSubscription.unsubscribe()");
			uploadSubscription.unsubscribe();
		}

		// The debug path runs only when both IS_DEBUG and isDebugUploadMode are true and routes
		// results through onUploadSuccess.
		if (AppConfigModule.IS_DEBUG && isDebugUploadMode) {
			uploadSubscription = ImageUploader.uploadImages(getActivity(),imagePaths, multiMediaApi)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onUploadSuccess, this::onUploadFailed2);
		}
		else {
			// Uploads run on the io scheduler and results come back on the main thread, where
			// updateImages and the failure handler touch views.
			uploadSubscription = ImageUploader.uploadImages(getActivity(),imagePaths, multiMediaApi)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::updateImages, this::onUploadFailed);

		}
		// The subscription is also registered through addSubscribe, besides being kept in
		// uploadSubscription for explicit cancellation.
		addSubscribe(uploadSubscription);
	}

    // Debug only: some uploads are reported as failed on purpose to exercise the retry path.
    void onUploadSuccess(List uploadedImages) {
        // Counter values 2, 6, 10 and so on are reported as failed (2 % 2 == 0 and 2 % 4 == 2),
        // while 1, 3, 4, 5, 7 and 8 pass through; 4 passes because 4 % 4 == 0.
        debugUploadCount++;
        if (debugUploadCount%2==0 && debugUploadCount%4!=0) {
            Timber.d("debugIndex%2 ==0, mock mVpAdapter.onUploadImagesFail");
            adapter.notifyUploadFailed();
        } else {
            Timber.d("debugIndex%2 !=0, 正常处理");
            updateImages(uploadedImages);
        }
    }

    void onUploadFailed2(Throwable err) {
        Timber.e("UploadImageController upload fail");
        adapter.notifyUploadFailed();
    }

    void onUploadFailed(Throwable err) {
        Timber.e("UploadImageController upload fail");
        // Marks every image failed, so each visible page shows the retry control.
        adapter.notifyUploadFailed();
    }


    private List<ImageItem> toImageItems (List<String> imagePaths) {
        List<ImageItem> infos = new ArrayList<>();
        // Each item gets its list index, a file Uri and no uploaded address; for two paths this
        // gives items 0 and 1, both still pending upload.
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageItem imageItem = new ImageItem(i, Uri.fromFile(new File(imagePaths.get(i))), null);
            infos.add(imageItem);
        }
        return infos;

    }


    private void showInsertImageAt(int pos) {
        // The format gets a 1-based position and the total, so page 0 of 3 images is shown with
        // the values 1 and 3.
        progressText.setText(String.format(progressTextFormat, pos + 1, insertImages.size()));
        Uri url = insertImages.get(pos).getUploadedUri();
        // Only an uploaded image is announced to viewers; a pending one is announced later by
        // ImageItemHolder.bind when its upload finishes on the current page.
        if(url != null) {
            sendSetBackground(url.toString());
        }

        Uri localUri = insertImages.get(pos).getFileUri();
        // The small preview always uses the local file, so it shows before the upload finishes.
        previewImage.setImageURI(localUri);
    }

    private void sendSetBackground(String url) {
        SetBackgroundData data = new SetBackgroundData(url);
        Message<SetBackgroundData> message = new Message<>("set_background", data);
        // Viewers receive a set_background message carrying the uploaded address.
        eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId, feedId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message)));
    }

    private void showInsertPanel() {
        // Acts only when the camera is full size, so repeated calls are harmless.
        if (isSmallPreview) {
            // Shrinks the camera view into the bottom-right corner and lets the image pager take
            // the background.
            setPreviewMargins(0, 0, smallViewMarginRight, smallViewMarginBottom);
            insertPager.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            isSmallPreview = false;
        }
    }

    private void hideInsertPanel() {
        // The reverse of showInsertPanel, and likewise acts only on a change of state.
        if (!isSmallPreview) {
            resetPreviewLayout();
            insertPager.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            isSmallPreview = true;
        }
    }

    private void setPreviewMargins(int l, int t, int r, int b) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) beautyView.getLayoutParams();
        layoutParams.setMargins(l, t, r, b);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The small size comes from bindViews, so it must run before the panel is shown.
        layoutParams.width = smallViewWidth;
        layoutParams.height = smallViewHeight;
        beautyView.setLayoutParams(layoutParams);
    }

    private void resetPreviewLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) beautyView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        beautyView.setLayoutParams(layoutParams);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the camera config flag before any preview is started.
		CameraConfig.setIsOpenCameraFirst(true);

		long currentLiveUid = mFeed.current_live_uid();
		feedId = mFeed.id();
		roomId = mFeed.room_id();

		// Only a non-transfer live starts the websocket service with the feed's chat server, room
		// and feed; a transferred live sends close_background straight away instead.
		if (mIsNotTransferLive) {
			getActivity().startService(WebSocketService.newIntent(
					getContext(),
					mFeed.chat_server(),
					roomId,
					feedId.longValue()));
		}
		else {
			Timber.d("onCreate, mIsNotTransferLive = false, sendQuitInsertedBgModeMsg");
			sendCloseBackgroundMsg();
			Timber.e("WebsocketTest, mIsNotTransferLive = false, LivePublishFragment.onCreate, NOT start WebSocketService");
		}

		// Live state events for this feed and current live uid are handled on the main thread;
		// errors are ignored so the stream is not torn down.
		addSubscribe(LiveStateBus.getInstance()
				.observe(feedId.longValue(), currentLiveUid)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLiveEvent, RxUtils.IgnoreErrorProcessor));

		// Only invite state 103 for this feed reaches onStreamStopped.
		addSubscribe(InviteEventCache.getInstance()
				.observeValid(feedId.longValue(), currentLiveUid)
				.filter(state -> state.getState() == 103)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onStreamStopped, RxUtils.IgnoreErrorProcessor)
		);
	}

    /**
     * Lets onWebsocketConnected send close_background only once.
     */
    private boolean needSendQuitMsg = true;

	void onStreamStopped(TransferState state) {
		// The feeds are reloaded and later room messages from onPause are suppressed.
		presenter.loadFeeds();
        isMessageSendEnabled = false;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Timber.d("mIsNewCreateLive:"+mIsNewCreateLive) ;
		// Any live that was not newly created sends close_background when its view is created,
		// clearing a background that may still be set.
		if (!mIsNewCreateLive) {
			sendCloseBackgroundMsg();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; pausePreview guards on beautyView, but this call does not.
		beautyController.release();
	}

	@Override
	public void onPause() {
		Timber.d("onPause");
		super.onPause();
		// The preview stops on every pause, whether or not the leave message is sent.
		pausePreview();
        if (isMessageSendEnabled) {
            // If the fragment stays paused for 60 s, tryStartPlayer runs on the main thread;
            // onResume cancels this timer.
            pauseSubscription = Observable.timer(PAUSE_TIMEOUT_MS, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::tryStartPlayer, RxUtils.IgnoreErrorProcessor);
            addSubscribe(pauseSubscription);
            eventBus.post(new SendMessageEvent(roomId,
                    WsMessage.createMultiCastMsg(roomId, feedId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), new Message<>("leave", null))));
        }


		// Publishing is stopped only when onCameraSelected set the flag since the last resume.
		if (needStopPublish) {
			PublisherManager.getInstance().stopPublish();
		}
	}

	@Override
	public void onResume() {
		Timber.d("onResume");
		super.onResume();

		startPreview();

		// Cleared on every resume, so only a camera pick between this resume and the next pause
		// stops publishing.
		needStopPublish = false;

		// Cancels the 60 s republish timer armed by onPause if it has not fired yet.
		if (pauseSubscription != null && !pauseSubscription.isUnsubscribed()) {
			pauseSubscription.unsubscribe();
		}

		// Unlike onPause, come_back is sent whether or not isMessageSendEnabled is set.
		eventBus.post(new SendMessageEvent(roomId,
				WsMessage.createMultiCastMsg(roomId, feedId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), new Message<>("come_back", null))));
	}

	void tryStartPlayer(Long start_time) {
		// Republishes only if the app is in the foreground, the bus and presenter exist and a room
		// id was set; otherwise the timer tick does nothing.
		if (AppForegroundHelper.get(ValleVoApp.getContext()).isForeground()) {
			if (eventBus != null) {
				if (presenter != null) {
					if (0 != roomId) {
						// The preview is stopped before the presenter publishes the feed again.
						beautyController.stop();

						presenter.publishFeed(mConversationId, mFeed);
					}
				}
			}
		}
	}

    private boolean needStopPublish = false;

	@Subscribe
	public void onWebsocketConnected(WebsocketConnectedEvent event) {
		// Runs on bus events for any room; only the first connection for this room of a live that
		// was not newly created sends close_background.
		if (!mIsNewCreateLive && event.getRoomId() == roomId && needSendQuitMsg) {
			Timber.d("onWebsocketConnected, goto sendQuitInsertedBgModeMsg");
			sendCloseBackgroundMsg();
			needSendQuitMsg = false;
		}
	}

    void onLiveEvent(LiveStateEvent event) {
        switch (event.getState()) {
            // State 3 disables the pause and leave messages and reloads the feed list.
            case 3:
                isMessageSendEnabled = false;
                presenter.loadFeeds();
                break;
            case 11:
                // State 11 replaces the cached feed with a freshly loaded one.
                if (presenter != null) {
					presenter.removeFeed(feedId.longValue());
					presenter.loadFeed(feedId.longValue());
				}

                // The countdown dialog is added at most once per fragment and only for a
                // non-transfer live, even if state 11 arrives again.
                if (mIsNotTransferLive && !hasShownCountdown) {
					safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getActivity().getSupportFragmentManager())
							.add(new PublisherCountdownDialogFragment(), LivePublishFragment2.COUNTDOWN_DIALOG_TAG)
							.build());
					hasShownCountdown = true;
                }
                break;
        }
    }

	private void initBeautyController() {
		beautyController = beautyView.getController();
		// The controller is set up and then configured with the saved camera options; defaults are
		// back camera, beauty on and mirror off.
		beautyController.init(true);
		boolean isFrontCamera = PreferenceUtils.getBoolean("PREF_LIVE_IS_FRONT_CAMERA", false);
		boolean isBeatyOn = PreferenceUtils.getBoolean("PREF_LIVE_IS_BEAUTIFY_ON", true);
		boolean isMirrorOn = PreferenceUtils.getBoolean("PREF_LIVE_IS_MIRROR_ENABLED", false);
		beautyController.configure(isFrontCamera, isBeatyOn, isMirrorOn, true);
	}

	private void pausePreview() {
		// beautyView is null after unbindViews, so a late pause skips stopping the controller.
		if (beautyView != null) {
			beautyController.stop();
		}
	}

	private void startPreview() {
		String url;
		// A fixed test address is used only when both USE_TEST_URL and SHOW_LOG are true;
		// otherwise the feed's own publish address is used.
		if (BuildConfig.USE_TEST_URL&& AppConfigModule.SHOW_LOG) {
			url= "rtmp://publish.stream.example/live/STREAM_KEY_PLACEHOLDER?key=PUBLISH_KEY_PLACEHOLDER";
		} else {
            url = mFeed.publish_rtmp_url();
        }
		// This fragment is passed as the BeautyListener for the callbacks below.
		beautyController.start(getActivity(), url, this);
	}

	@Override
	public void onEncoderError() {
		// An encoder error ends the session: progress stops, a toast is shown and the activity is
		// finished.
		stopProgress(false);
		ToastUtils.showShortToast(R.string.error_init_player_fail);

		ActivityNavigator.finish(getActivity());
	}

	@Override
	public void onPreviewFrame(byte[] bytes, int previewWidth, int previewHeight, long timestamp) {
	}

	@Override
	public void onPreviewStarted() {
	}

	@Override
	public void onPlayerInitFailed() {
        // The callback may arrive off the main thread, so the dialog is posted to the UI thread.
        postToUi();
	}

    private void postToUi() {
        // Skipped when the fragment is no longer attached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::showCameraErrorDialog);
        }
    }

	void showCameraErrorDialog() {
		new MaterialDialog.Builder(getContext())
				.content(R.string.hint_camera_error)
				.positiveText(R.string.text_good)
				.dismissListener(this::onCameraErrorConfirmed)
				.show();
	}

	void onCameraErrorConfirmed(DialogInterface dialog) {
		ActivityNavigator.finish(getActivity());
	}

	@Override
	public void onCountdownFinished() {
		// When the countdown ends, a state 11 event for this feed and live uid is pushed onto the
		// live state bus.
		LiveStateBus.getInstance().update2(
				new LiveStateEvent(11, mFeed.id(), mFeed.current_live_uid()));
	}



	@Override
	public void onCpuIntense() {
		Timber.e("onPublishCpuIntence");
		// The CPU warning toast is shown only when SHOW_LOG is set; otherwise it is just logged.
		if (AppConfigModule.SHOW_LOG) {
			ToastUtils.showShortToast(R.string.debug_cpu_intence);
		}
	}

	@Override
	public void onBeautyReady() {
		// Each preview milestone is published on the audio chat bus as a state event keyed by feed
		// id.
		AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1003));
	}

	@Override
	public void onCameraOpened() {
		AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1001));
	}

	@Override
	public void onPublishRetry() {
		AudioChatStateBus.getInstance().publish(new StateEvent(mFeed.id(), 1005));
	}

	@Override
	public void onLuckMoneySelected() {
		interactManager.onStart();
	}

	/**
	 * Pages the inserted images; each page view is tagged with its position's ImageItemHolder, and
	 * findViewWithTag with that holder finds the page again to rebind it in place.
	 */
	static class InsertImageAdapter extends PagerAdapter {
		private final ViewPager pager;
		private final LayoutInflater inflater;
		/**
		 * One holder per image, created in the constructor and reused when a page is destroyed and
		 * created again.
		 */
		List<ImageItemHolder> itemHolders = new ArrayList<>();
		private final View.OnLongClickListener longClickListener;
		private List<ImageItem> insertImages;

        private ImageActionListener actionListener;

        InsertImageAdapter(Context context, ViewPager pager, List<ImageItem> insertImages,
                           View.OnLongClickListener longClickListener, ImageActionListener imageActionListener) {
			this.pager = pager;
			this.insertImages = insertImages;
            this.actionListener = imageActionListener;
            // The holder list matches the image count, so holders and images share indexes.
            itemHolders = new ArrayList<>(this.insertImages.size());
			for (int i = 0; i < insertImages.size(); i++) {
				itemHolders.add(new ImageItemHolder());
			}
			inflater = LayoutInflater.from(context);
			this.longClickListener = longClickListener;
		}

        void refreshImages(List<ImageItem> newImages) {
            // Loops over the new list and reads the old list and the holders at the same index, so
            // the new list must have no more entries than the current one.
            for (int i = 0; i < newImages.size(); i++) {
                ImageItem newItem = newImages.get(i);
                ImageItem oldItem = insertImages.get(i);
                // Pages whose item state is unchanged, or that are not currently created, are not
                // rebound.
                if (!newItem.isSameState(oldItem)) {
                    ImageItemHolder viewHolder = itemHolders.get(i);
                    View view = pager.findViewWithTag(viewHolder);
                    if (view != null) {
                        // Only the page on screen may announce its background when its upload
                        // completes.
                        boolean isCurrentShown = pager.getCurrentItem() == i;
                        viewHolder.bind(view, newItem, longClickListener, actionListener, isCurrentShown, i);
                    }
                }
            }

            insertImages = newImages;
        }

		public void notifyUploadFailed() {
			// Marks every item failed first, then rebinds the created pages so each shows the
			// retry control.
			for (ImageItem insertImage : insertImages) {
				insertImage.markFailed();
			}
			for (int i = 0; i < insertImages.size(); i++) {
                ImageItemHolder viewHolder = itemHolders.get(i);
				ImageItem imageItem = insertImages.get(i);
				View view = pager.findViewWithTag(viewHolder);
				if (view != null && imageItem.isFailed()) {
					Timber.d("onUploadImagesFail, viewWithTag != null, pos:%d", i);
					// isCurrentItem is false here, so a failure never sends a background message.
					viewHolder.bind(view, imageItem, longClickListener, actionListener, false, i);
				}
			}
		}

		@Override
		public int getCount() {
			return insertImages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// instantiateItem returns the page view itself as the key object.
			return o == view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View viewHolder = (View) object;
			((ImageItemHolder)viewHolder.getTag()).unbind();
			container.removeView(viewHolder);
			Timber.d("InsertImageAdapter destroyItem, postion:"+position);
		}

		@Override
		public int getItemPosition(Object object) {
			// Keeps the default, which reports every page as unchanged, so updated items are shown
			// through rebinding instead.
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Timber.d("InsertImageAdapter instantiateItem, postion:" + position);
			// Inflated without a parent and added to the container by hand below.
			View view = inflater.inflate(R.layout.layout_live_publish_insert_bg_image, null);
			ImageItem imageItem = insertImages.get(position);
			ImageItemHolder viewHolder = itemHolders.get(position);
			viewHolder.bind(view, imageItem, longClickListener, actionListener, false, position);
			// The tag must be set, since destroyItem and both refresh paths look up the page
			// through it.
			view.setTag(viewHolder);
			container.addView(view);
			return view;
		}

		static class ImageItemHolder {
            /**
             * Remembers whether the last bound item was uploaded, so a completed upload is
             * announced only on its change from pending to uploaded.
             */
            private boolean wasUploadDone = false;

            private TextView statusText;
            private ImageView statusIcon;
            private View statusLayout;
            private SimpleDraweeView imageView;

            private ImageItemHolder() {
            }

			public void bind(View rootView, ImageItem item, View.OnLongClickListener longClickListener,
                             ImageActionListener actionListener,
                             boolean isCurrentItem, int position) {
				// Views are looked up again after unbind cleared them, which happens when a
				// destroyed page is recreated with a new view.
				if (!hasViews()) {
					statusText = (TextView) ButterKnife.findById(rootView, R.id.mTvUploadStatus);
					statusIcon = (ImageView) ButterKnife.findById(rootView, R.id.mIvUploadStatus);
					statusLayout = ButterKnife.findById(rootView, R.id.mLlUploadStatus);
					imageView = (SimpleDraweeView) ButterKnife.findById(rootView, R.id.mIvImage);
				}
                imageView.setImageURI(item.getFileUri());
				imageView.setOnLongClickListener(longClickListener);
				// Failed wins over pending: a failed item shows the retry icon and its tap calls
				// onRetryUpload, while a pending item spins the loading icon and has no tap
				// action.
				if (item.isFailed()) {
					statusIcon.setImageResource(R.drawable.icon_insert_bg_load_fail_retry);
					statusText.setText(R.string.hint_live_upload_image_fail);
					statusIcon.clearAnimation();
					statusLayout.setVisibility(View.VISIBLE);
                    statusLayout.setOnClickListener(v -> actionListener.onRetryUpload());
    			} else if (item.getUploadedUri() == null){
					statusIcon.setImageResource(R.drawable.icon_insert_bg_loading);
					statusText.setText(R.string.hint_live_upload_image);
					Animation rotateAnim = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.rotate_anim);
					statusIcon.startAnimation(rotateAnim);
					statusLayout.setVisibility(View.VISIBLE);
					statusLayout.setOnClickListener(null);
				} else {
					Timber.d("postion:"+position+", is finished, localUri:"+item.getFileUri().toString());
					Timber.d("postion:"+position+", is finished, url:"+item.getUploadedUri().toString());
					statusLayout.setVisibility(View.GONE);
					// Sends the background only when this bind finds the upload newly done and the
					// page is the current one.
					if (!wasUploadDone && isCurrentItem) {
						Timber.d("isCurrentItem = true, goto sendSetBackgroundMsg, url");
                        actionListener.onBackgroundSelected(item.getUploadedUri().toString());
					}
				}
                // Updated after every bind, including failed and pending ones, so a later
                // successful bind sees the change.
                wasUploadDone = item.isUploaded();
			}

            public void unbind() {
                // Clears the listeners and view references; hasViews then reports false until the
                // next bind finds them again.
                imageView.setOnLongClickListener(null);
                imageView = null;
                statusLayout.setOnClickListener(null);
                statusLayout = null;
                statusText = null;
                statusIcon = null;
            }

            private boolean hasViews() {
                // statusText stands for all four views because they are always set and cleared
                // together.
                return statusText != null;
			}
		}

        /**
         * Lets the fragment react to a retry tap and to a background that became ready on the
         * current page.
         */
        public interface ImageActionListener {
            void onRetryUpload();

            void onBackgroundSelected(String url);
        }
    }
}
