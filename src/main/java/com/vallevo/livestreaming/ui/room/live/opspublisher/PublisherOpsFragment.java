/*
 * Runs the broadcaster's control bar in a live room. It binds throttled click handlers that open
 * the chat, emoticon, game, image, more-settings and stop dialogs. Camera, flash, mic, beauty and
 * mirror toggles are posted as publisher events on the default EventBus, with camera, beauty and
 * mirror saved to preferences. A delayed headset reminder is cancelled when the live ends, the
 * view is destroyed or the live-state bus reports state 3. A serialized subject feeds step numbers
 * through a throttle and distinct() to drive the red-envelope hint. The lucky-money flow goes from
 * the step-one dialog to the step-two pay dialog, then to the presenter, and ends in the payment
 * activity result.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.promeg.configchecker.EnforceBooleanValue;
import com.github.promeg.configchecker.EnforceIntValue;
import com.github.promeg.configchecker.EnforceLongValue;
import com.google.gson.Gson;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.reactive.operators.ThrottleOperator;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.bc_info.types.money.LuckyMoney;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.emoticon.EmotionPanelController;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.SelectGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.image.SelectImageDialog;
import com.vallevo.livestreaming.ui.room.image.UploadCallback;
import com.vallevo.livestreaming.ui.room.interact_base.BaseInteractViewManager;
import com.vallevo.livestreaming.ui.room.interact_base.InteractManager;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveLuckyMoneyStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.SyncData;
import com.vallevo.livestreaming.ws.messages.WsMessage;
import com.yolo.livesdk.widget.event.PublisherEvents;
import com.yolo.sdk.camera.CameraHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * 主播模式下的操作
 *
 */

public class PublisherOpsFragment extends BaseInteractViewManager implements UploadCallback,
    GiveBonusStep2DialogFragment.PayListener,
    GiveLuckyMoneyStep1DialogFragment.SubmitListener,
    PublisherOtherOpsDialogFragment.OpsActionListener,
    OpsPublisherPresenter {

  /**
   * Carries no data. When it arrives on the bus, showRedEnvelopeHintInGroupLive pushes the
   * lucky-money guide step.
   */
  @SuppressWarnings("UnusedParameters")
  public static class RedEnvelopeHintEvent {

  }

  /**
   * Time a sync message must wait after onViewBound before the lucky-money guide can fire: 60,000
   * ms. The annotation asks the config checker to hold this value in release builds of the inner
   * flavor.
   */
  @EnforceLongValue(value = 1000L * 60L, buildType = "release",
                    flavor = "inner")
  private static final long GUIDE_DELAY_MS = 1000L * 60L;
  /**
   * Delay before headsetHintRunnable re-checks for a wired headset: 13,000 ms.
   */
  private static final long HEADSET_HINT_DELAY_MS = 13L * 1000L;
  /**
   * Request code that onActivityResultEvent matches to find the payment result.
   */
  private static final int PAY_REQUEST_CODE = 1010;

  /**
   * A sync message's online count must reach this value. With 3, a room reporting 2 online never
   * triggers the guide.
   */
  @EnforceIntValue(value = 3, buildType = "release",
                   flavor = "inner")
  public static final int MIN_ONLINE_COUNT = 3;
  public static final String GIVE_BONUS_FRAGMENT_TAG = "GiveBonusStep2DialogFragment";
  public static final String GIVE_LUCKY_MONEY_FRAGMENT_TAG = "GiveLuckyMoneyStep1DialogFragment";
  public static final String TEXT_INPUT_FRAGMENT_TAG = "TextInputDialogFragment";
  /**
   * Window passed to ThrottleOperator in the guide pipeline.
   */
  public static final int HINT_DELAY_MS = 4000;
  private static final String EMOTION_FRAGMENT_TAG = "EMOTION_FRAGMENT";
  /**
   * Step values tested in onNewbieGuideStep: 0 shows the hint, 1 makes it invisible, 2 hides it
   * and marks a Once flag.
   */
  private static final int NEWBIE_STEP_VISIBLE = 0;
  private static final int NEWBIE_STEP_INVISIBLE = 1;
  private static final int NEWBIE_STEP_GONE = 2;
  /**
   * Step value 1004, apart from 0 to 2. The distinct() in startNewbieGuidePolling lets each value
   * through once per subscription, so this step shows the hint at most once per bind.
   */
  private static final long GIVE_LUCKY_MONEY_GUIDE_STEP = 1000 + 4;
/**
   * 新手引导，发红包提示的显示时长（单位毫秒）
   */
  private static final int GUIDE_HINT_DELAY_MS = 5_000;

  @EnforceBooleanValue(value = false, buildType = "release",
                       flavor = "inner")
  private static final boolean SHOW_GUIDE_FLAG = false;

  /**
   * Gets this object as its view in onReady2 and is detached when publisher mode changes. Action
   * and lifecycle results are forwarded to it.
   */
  @Inject
  OpsPublisherView presenter;

  /**
   * Injected bus returned by getEventBus. The toggle handlers post to EventBus.getDefault()
   * instead.
   */
  @Inject
  EventBus eventBus;

  @Inject
  NetUtils netUtils;

  @Inject
  Gson gson;

  @Inject
  Resources resources;

  /**
   * Dialog references are kept so onViewDestroyedHook can dismiss any that are still visible.
   */
  private TextInputDialogFragment textInputDialog;

  private PublisherOtherOpsDialogFragment publisherOtherOpsDialog;
  private GiveLuckyMoneyStep1DialogFragment giveLuckyMoneyDialog;
  private GiveBonusStep2DialogFragment giveBonusDialog;

  /**
   * Filled from publisherFeed in bindViews. Used to address room messages, the live-state bus and
   * presenter calls.
   */
  long publisherId;
  long roomId;
  private long currentLiveUid;
  private AudioManager audioManager;

  /**
   * Set in onViewBound. shouldShowLuckyMoneyGuide measures elapsed time from here.
   */
  private long enterTimeMillis;

  private ViewGroup rootLayout;
  private View playerCommentView;
  private View emotionButton;
  private View moreView;
  private View gameView;
  private View gameHintView;
  private TextView redEnvelopeHintView;
  private View moreLiveSettingView;
  private View stopLiveView;
  private View gameStatusView;

  /**
   * The host context, cast in onAttached.
   */
  EmotionPanelController emoticonController;
  /**
   * Stored by onPublisherFeed. bindViews dereferences it, so the feed must arrive first.
   */
  BcPublisherFeed publisherFeed;

  /**
   * These flags are passed into the more-settings dialog as a snapshot. isHeadsetPlugged is also
   * set by setLoading and flipped by onAudioChatChanged, not only by a real headset.
   */
  boolean isFrontCamera = false;

  boolean isMirrorEnabled = false;

  boolean isAudioEnabled = true;

  boolean isHeadsetPlugged = false;

  boolean isBeautifyOn = false;

  /**
   * Passed to presenter.onFeedReady when the stop request runs with the network on.
   */
  String publishUrl;

  /**
   * Count and amount saved by onLuckyMoneySubmitted. pay does nothing while this is null.
   */
  private GiveBonusStep giveBonusStep;

  /**
   * Set by showLuckyMoney before payment starts. Read when the pay result arrives, then cleared.
   */
  private LuckyMoney luckyMoney;

  /**
   * Built on first use and reused afterwards: headsetDialog by hideLoading, headsetHintDialog by
   * the runnable.
   */
  private MaterialDialog headsetDialog = null;
  private MaterialDialog headsetHintDialog = null;

  /**
   * Checks the headset when it runs, not when it is posted, so plugging one in during the 13 s
   * delay shows nothing.
   */
  private final Runnable headsetHintRunnable = new Runnable() {
    @Override
    public void run() {
      if (!audioManager.isWiredHeadsetOn()) {
        // Builds the dialog once and shows it again if it was dismissed. With no activity and no
        // dialog yet, nothing happens.
        if (getActivity2() != null && headsetHintDialog == null) {
          headsetHintDialog = new MaterialDialog.Builder(getActivity2())
              .content(R.string.plug_in_headset_hint_1)
              .positiveText(R.string.text_i_know)
              .show();
        } else if (headsetHintDialog != null && !headsetHintDialog.isShowing()) {
          headsetHintDialog.show();
        }
      }
    }
  };

  /**
   * toSerialized makes onNext calls from the websocket subscriber and the EventBus handler arrive
   * one at a time, even from different threads.
   */
  private final rx.subjects.Subject<Long, Long> guideSubject =
      rx.subjects.PublishSubject.<Long>create().toSerialized();


  public PublisherOpsFragment(InteractManager interactManager) {
    super(interactManager);
  }

  @SuppressWarnings("unused")
  @Override
  public void onWatcherFeed(BcWatcherFeed watcherFeed, String publishUrl, boolean connectRequested) {

  }

  /**
   * Only stores the feed and URL. bindViews and requestStopPublish read them later.
   */
  @Override
  public void onPublisherFeed(BcPublisherFeed publisherFeed, String publishUrl,
                              boolean connectRequested) {
    this.publisherFeed = publisherFeed;
    this.publishUrl = publishUrl;
  }

  @Override
  protected void onReady2() {
    presenter.attachView(this);
  }

  @Override
  protected void onPublisherModeChanged(boolean isPublisherMode) {
    presenter.detachView(isPublisherMode);
  }

  @Override
  protected void bindInteractListener(RoomComponent component) {
    component.inject(this);
  }

  /**
   * The host must implement EmotionPanelController. Otherwise this throws IllegalStateException,
   * which stops the attach.
   */
  @SuppressWarnings("all")
  @Override
  public void onAttached(Context context) {
    super.onAttached(context);
    if (context instanceof EmotionPanelController) {
      emoticonController = (EmotionPanelController) context;
    } else {
      throw new IllegalStateException(context.getClass() + "Activity must implement EmotionController");
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onViewBound(View view, @Nullable Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);

    // Starting point of the delay checked by shouldShowLuckyMoneyGuide.
    enterTimeMillis = System.currentTimeMillis();

    // Waits on this room's websocket stream for the first sync message that passes the guide
    // check, then pushes the guide step. first() ends the stream after one match. Errors are
    // ignored, including the one first() raises if the stream completes with no match.
    addSubscription(
        WsMessageBus.getInstance().observeRoom(roomId)
            .filter(msg -> "sync".equals(msg.getMessage().getType()))
            .filter(this::shouldShowLuckyMoneyGuide)
            .first()
            .subscribeOn(Schedulers.computation())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onSyncMessage, RxUtils.IgnoreErrorProcessor)
    );

    // Restores camera, beauty and mirror state. Defaults are back camera, beauty on and mirror
    // off.
    isFrontCamera = PreferenceUtils.getBoolean("PREF_LIVE_IS_FRONT_CAMERA", false);

    isBeautifyOn = PreferenceUtils.getBoolean("PREF_LIVE_IS_BEAUTIFY_ON", true);

    isMirrorEnabled = PreferenceUtils.getBoolean("PREF_LIVE_IS_MIRROR_ENABLED", false);

    isBeautifyOn = PreferenceUtils.getBoolean("PREF_LIVE_IS_BEAUTIFY_ON", true);
    // Reads the headset state once here. Later changes come through setLoading and
    // onAudioChatChanged.
    audioManager = (AudioManager)getActivity2().getSystemService(Context.AUDIO_SERVICE);
    isHeadsetPlugged = audioManager.isWiredHeadsetOn();
    updateHeadsetHint();
  }

  /**
   * The cast to SyncData holds only because the earlier filter passes type "sync" alone. Example:
   * 5 online, 70 s in, flag not done gives true. 2 online, or 30 s in, gives false.
   */
  Boolean shouldShowLuckyMoneyGuide(WsMessage msg) {
    SyncData syncData = (SyncData) msg.getMessage().getData();
    int onlineCount = syncData.online_count();
    return !jonathanfinerty.once.Once.beenDone("PREF_KEY_GUIDE_TO_GIVE_LUCKY_MONEY")
        && onlineCount >= MIN_ONLINE_COUNT
        && System.currentTimeMillis() - enterTimeMillis >= GUIDE_DELAY_MS;
  }

  /**
   * Ignores the message content and only pushes the guide step.
   */
  void onSyncMessage(WsMessage msg) {
    guideSubject.onNext(GIVE_LUCKY_MONEY_GUIDE_STEP);
  }

  /**
   * Reports the headset flag to the presenter. With no headset, it posts the reminder on
   * moreLiveSettingView so removeCallbacks on that view can cancel it.
   */
  private void updateHeadsetHint() {
    presenter.onPublishingChanged(isHeadsetPlugged);
    if (!isHeadsetPlugged){
      moreLiveSettingView.postDelayed(headsetHintRunnable, HEADSET_HINT_DELAY_MS);
    }

  }

  /**
   * Shows the headset dialog when there is no audio manager yet or no wired headset. An existing
   * dialog is reshown, never rebuilt.
   */
  @Override
  public void hideLoading() {
    if (audioManager == null || !audioManager.isWiredHeadsetOn()) {
      if (headsetDialog == null) {
        headsetDialog = new MaterialDialog.Builder(getActivity2())
            .content(R.string.plug_in_headset_hint_2)
            .positiveText(R.string.text_i_know)
            .show();
      } else {
        if (!headsetDialog.isShowing()) {
          headsetDialog.show();
        }
      }
    }
  }

  /**
   * Dismisses both headset dialogs and cancels the pending reminder. The null checks cover calls
   * made before the dialogs exist or after views are cleared.
   */
  @Override
  public void onLiveEnded() {
    if(headsetDialog!=null){
      headsetDialog.dismiss();
    }
    if(headsetHintDialog!=null){
      headsetHintDialog.dismiss();
    }
    if(moreLiveSettingView!=null) {
      moreLiveSettingView.removeCallbacks(headsetHintRunnable);
    }
  }

  /**
   * Stores the flag that isConnected returns and forwards it to the presenter.
   */
  @Override
  public void setLoading(boolean connected) {
    isHeadsetPlugged = connected;
    presenter.onPublishingChanged(isHeadsetPlugged);
  }

  @Override
  public boolean isConnected() {
    return isHeadsetPlugged;
  }

  /**
   * Cancels the pending reminder and closes its dialog so neither outlives the view.
   */
  @Override
  public void onDestroyViewEvent() {
    super.onDestroyViewEvent();
    if(moreLiveSettingView!=null) {
      moreLiveSettingView.removeCallbacks(headsetHintRunnable);
    }
    if(headsetHintDialog!=null && headsetHintDialog.isShowing()) {
      headsetHintDialog.dismiss();
    }
  }

  /**
   * Keeps no local flash state. onMoreClick reads the current flash state from CameraHelper.
   */
  @Override
  public void onFlashChanged() {
    EventBus.getDefault().post(new PublisherEvents.FlashToggled());
  }

  @Override
  public void onMicChanged() {
    // Toggles and broadcasts the mic state. The first time audio is ever turned off, a bot message
    // is published to the room bus. The Once flag then stops later repeats.
    isAudioEnabled = !isAudioEnabled;
    EventBus.getDefault().post(new PublisherEvents.AudioToggled(isAudioEnabled));
    if (!isAudioEnabled && !jonathanfinerty.once.Once.beenDone("PREF_SHOW_GUIDE_TO_HINT_AUDIO_DISABLED")) {
      String speak = resources.getString(R.string.guide_hint_audio_disabled);
      Message msg = new Message<>("bot", speak);
      WsMessage wsMessage = WsMessage.createMultiCastMsg((long)roomId, publisherId, ValleVoApp.selfUid(),
              "","",msg);
      WsMessageBus.getInstance().publish(wsMessage);
      jonathanfinerty.once.Once.markDone("PREF_SHOW_GUIDE_TO_HINT_AUDIO_DISABLED");
    }
  }

  @Override
  public void onAudioChatChanged() {
    // Flips the headset flag without saving it to preferences and tells the presenter.
    isHeadsetPlugged = !isHeadsetPlugged;
    presenter.onPublishingChanged(isHeadsetPlugged);
  }

  @Override
  public void onBeautifyChanged() {
    // Saved so the next onViewBound restores it.
    isBeautifyOn = !isBeautifyOn;
    PreferenceUtils.putBoolean("PREF_LIVE_IS_BEAUTIFY_ON", isBeautifyOn);
    EventBus.getDefault().post(new PublisherEvents.BeautifyToggled());
  }

  @Override
  public void onCameraSwitched() {
    // Saved so the next onViewBound restores it.
    isFrontCamera = !isFrontCamera;
    PreferenceUtils.putBoolean("PREF_LIVE_IS_FRONT_CAMERA", isFrontCamera);
    EventBus.getDefault().post(new PublisherEvents.CameraSwitched());
  }

  @Override
  public void onMirrorChanged() {
    // Saved as well. A toast reports the new state.
    isMirrorEnabled = !isMirrorEnabled;
    PreferenceUtils.putBoolean("PREF_LIVE_IS_MIRROR_ENABLED", isMirrorEnabled);
    ToastUtils.showShortToast(
        isMirrorEnabled ? R.string.hint_mirror_enabled
            : R.string.hint_mirror_disabled
    );
    EventBus.getDefault().post(new PublisherEvents.MirrorToggled());
  }

  /**
   * Runs on the main thread. It only pushes the step while the guide flag is unset, and distinct()
   * still limits the step to one showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showRedEnvelopeHintInGroupLive(RedEnvelopeHintEvent event) {
    if (!jonathanfinerty.once.Once.beenDone("PREF_KEY_GUIDE_TO_GIVE_LUCKY_MONEY")) {
      guideSubject.onNext(GIVE_LUCKY_MONEY_GUIDE_STEP);
    }
  }

  static boolean mapLiveStateEvent(LiveStateEvent event) {
    return event.getState() == 3;
  }

  /**
   * Subscribes again on every resume, bound until PAUSE, for this publisher and current live uid.
   * Only state 3 reaches onLiveStatusChanged.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onResumeEvent() {
    super.onResumeEvent();

    LiveStateBus.getInstance()
        .observe(publisherId, currentLiveUid)
        .compose(bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.PAUSE))
        .filter(event -> event.getState() == 3)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onLiveStatusChanged, RxUtils.IgnoreErrorProcessor)
    ;
  }

  /**
   * For state 3, cancels the reminder and closes both headset dialogs. Every other state is
   * ignored.
   */
  void onLiveStatusChanged(LiveStateEvent event) {
    switch (event.getState()) {
    case 3:
      if(headsetHintRunnable!=null && moreLiveSettingView!=null) {
        moreLiveSettingView.removeCallbacks(headsetHintRunnable);
      }

      if (null != headsetHintDialog && headsetHintDialog.isShowing()) {
        headsetHintDialog.dismiss();
      }

      if (null != headsetDialog && headsetDialog.isShowing()) {
        headsetDialog.dismiss();
      }
      break;

      default:
        break;
    }
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  /**
   * Each clickable view is wired through subscribeClickThrottled. Fields are filled before the ids
   * are copied from publisherFeed.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void bindViews(View rootView) {
    rootLayout = ((ViewGroup) ButterKnife.findById(rootView, R.id.mFlRoot));
    playerCommentView = ButterKnife.findById(rootView, R.id.mOpPlayerComment);
    subscribeClickThrottled(playerCommentView, this::onTextInputClick);
    emotionButton = ButterKnife.findById(rootView, R.id.mIbEmotion);
    subscribeClickThrottled(emotionButton, this::onEmotionClick);
    gameStatusView = ButterKnife.findById(rootView, R.id.mBcGameStatus);
    gameView = ButterKnife.findById(rootView, R.id.mOpGame);
    subscribeClickThrottled(gameView, this::onGameClick);
    gameHintView = ButterKnife.findById(rootView, R.id.mOpGameHint);
    // The game hint stays visible until the game button is used once.
    if (!jonathanfinerty.once.Once.beenDone("PREF_GAME_OP_HINT")) {
      gameHintView.setVisibility(View.VISIBLE);
    }
    moreView = ButterKnife.findById(rootView, R.id.mOpPlayerMore);
    subscribeClickThrottled(moreView, this::onImageClick);
    redEnvelopeHintView = ButterKnife.findById(rootView, R.id.mTvHintRedEnvelope);
    moreLiveSettingView = ButterKnife.findById(rootView, R.id.mOpMoreLiveSetting);
    subscribeClickThrottled(moreLiveSettingView, this::onMoreClick);
    stopLiveView = ButterKnife.findById(rootView, R.id.mOpStopLive);
    subscribeClickThrottled(stopLiveView, this::onStopLiveClick);

    // publisherFeed must already be set here, or this line throws.
    roomId = publisherFeed.room_id();
    publisherId = (long) publisherFeed.id();
    currentLiveUid = (long) publisherFeed.current_live_uid();

    presenter.onLiveStatusChanged(publisherId, roomId);

    // The guide pipeline starts after the views exist, because onNewbieGuideStep uses
    // redEnvelopeHintView.
    startNewbieGuidePolling();
  }

  /**
   * Adds the chat input through safeCommit rather than a plain commit.
   */
  void onTextInputClick(Void v) {
    textInputDialog = TextInputDialogFragmentAutoBundle.createFragmentBuilder(ValleVoApp.selfName(), roomId, publisherId).build();
    safeCommit(
            getFragmentManager().beginTransaction()
                    .add(textInputDialog, TEXT_INPUT_FRAGMENT_TAG));
  }

  void onEmotionClick(Void v) {
    EmotionDialog emotionDialog = new EmotionDialog();
    emotionDialog.show(getFragmentManager(), EMOTION_FRAGMENT_TAG);
  }

  /**
   * A visible game status view means a game is running, so a notice is shown instead. Otherwise
   * the game hint is marked done and hidden, and the game selector opens for publisherId.
   */
  void onGameClick(Void v) {
    //check if game is on
    if (gameStatusView.getVisibility() == View.VISIBLE) {
      new MaterialDialog.Builder(getContext2())
              .content(R.string.game_create_duplicate)  // can't create duplicate
              .positiveText(R.string.text_i_know)
              .show();
    } else {
      jonathanfinerty.once.Once.markDone("PREF_GAME_OP_HINT");
      gameHintView.setVisibility(View.GONE);
      SelectGameDialogAutoBundle.createFragmentBuilder(1, publisherId).build().show(getFragmentManager(), "select_game");
    }
  }

  void onImageClick(Void v) {
    openImagePicker();
  }

  private void openImagePicker() {
    SelectImageDialog selectImageDialog = new SelectImageDialog();
    // Targets the host fragment, so the picker's result comes back through its onActivityResult
    // with 1616.
    selectImageDialog.setTargetFragment(getFragment(), 1616);
    selectImageDialog.show(getFragmentManager());
  }

  /**
   * Step one of lucky money. Its submit callback is onLuckyMoneySubmitted.
   */
  private void showGiveLuckyMoneyDialog() {
    giveLuckyMoneyDialog = new GiveLuckyMoneyStep1DialogFragment();
    giveLuckyMoneyDialog.setListener(this);

    safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getFragmentManager())
        .add(giveLuckyMoneyDialog, GIVE_LUCKY_MONEY_FRAGMENT_TAG)
        .build());
  }

  /**
   * The null check covers the delayed hide running after onViewDestroyedHook has cleared the view.
   */
  void hideRedEnvelopeHint() {
    if (redEnvelopeHintView != null) {
      redEnvelopeHintView.setVisibility(View.GONE);
    }
  }

  //region ops actions
  void onMoreClick(Void v) {
    // Passes the current flags so the dialog opens in the right state. Its actions come back to
    // the on*Changed methods.
    publisherOtherOpsDialog = PublisherOtherOpsDialogFragmentBuilder.newPublisherOtherOpsDialogFragment(
        isHeadsetPlugged,
        isBeautifyOn,
        CameraHelper.getInstance().isFlashOn(),
        isFrontCamera,
        isAudioEnabled);
    publisherOtherOpsDialog.setActionListener(this);
    publisherOtherOpsDialog.show(moreLiveSettingView, getFragmentManager());

  }

  /**
   * Stopping happens only after the positive button confirms it.
   */
  void onStopLiveClick(Void v) {
    new MaterialDialog.Builder(getActivity2())
        .content(R.string.hint_stop_broadcast)
        .positiveText(R.string.text_ok)
        .negativeText(R.string.text_cancel)
        .onPositive(this::onStopLiveConfirmed)
        .show();
  }

  void onStopLiveConfirmed(MaterialDialog dialog, DialogAction action) {
    stopPublishInBackground();
  }

  /**
   * Closes only the dialogs still visible. onLiveEnded runs before moreLiveSettingView is cleared
   * so it can still remove the reminder callback.
   */
  @Override
  protected void onViewDestroyedHook() {


    if (textInputDialog != null && textInputDialog.isVisible()) {
      textInputDialog.dismiss();
      textInputDialog = null;
    }

    if(publisherOtherOpsDialog!=null && publisherOtherOpsDialog.isVisible()) {
      publisherOtherOpsDialog.dismiss();
      publisherOtherOpsDialog = null;
    }

    if (giveLuckyMoneyDialog != null && giveLuckyMoneyDialog.isVisible()) {
      giveLuckyMoneyDialog.dismiss();
      giveLuckyMoneyDialog = null;
    }

    if (giveBonusDialog != null && giveBonusDialog.isVisible()) {
      giveBonusDialog.dismiss();
      giveBonusDialog = null;
    }

    onLiveEnded();

    playerCommentView = null;
    emotionButton = null;
    moreView = null;
    moreLiveSettingView = null;
    stopLiveView = null;
    redEnvelopeHintView = null;
  }

  /**
   * Shows a toast, then runs requestStopPublish on the io scheduler. defer makes the network check
   * run there and not on the caller's thread.
   */
  private void stopPublishInBackground() {
    ToastUtils.showShortToast(R.string.stop_live_in_background_hint);
    addSubscription(
        rx.Observable.defer(this::requestStopPublish)
            .subscribeOn(Schedulers.io())
            .subscribe(o -> timber.log.Timber.d("stop publish success"), RxUtils.IgnoreErrorProcessor)
    );

  }

  /**
   * Offline, it navigates to the parent or home screen. Online, it hands the URL and feed to the
   * presenter. Either way it emits true.
   */
  rx.Observable requestStopPublish() {
    if (!netUtils.isNetworkOn()) {
      ActivityNavigator.navigateToParentOrHome(getActivity2());
    } else {
      presenter.onFeedReady(publishUrl, publisherFeed);
    }
    return rx.Observable.just(true);
  }
  //endregion

  //region newbie guide
  private void startNewbieGuidePolling() {
    // Steps pass through ThrottleOperator with HINT_DELAY_MS, then distinct() drops repeats, and
    // results are handled on the main thread.
    addSubscription(
        guideSubject
            .lift(new ThrottleOperator<Long>(HINT_DELAY_MS))
            .distinct()
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onNewbieGuideStep, RxUtils.IgnoreErrorProcessor)
    );
  }

  /**
   * The Long step is unboxed and compared with the constants. Example: 1004 shows the hint, marks
   * the guide done, and hides it 5000 ms later through hideRedEnvelopeHint.
   */
  void onNewbieGuideStep(Long times) {
    timber.log.Timber.d("initNewbieGuideIfNeed, after distinct ," +
        "times :" + times);
    if (times == NEWBIE_STEP_VISIBLE) {
      redEnvelopeHintView.setVisibility(View.VISIBLE);
    } else if (times == NEWBIE_STEP_INVISIBLE) {
      redEnvelopeHintView.setVisibility(View.INVISIBLE);
    } else if (times == NEWBIE_STEP_GONE) {
      redEnvelopeHintView.setVisibility(View.GONE);
      jonathanfinerty.once.Once.markDone("PREF_SHOW_GUIDE_TO_EXPLAIN_LIVE_PUBLISHER_OPS_GROUP1");
    } else if (times == GIVE_LUCKY_MONEY_GUIDE_STEP) {
      redEnvelopeHintView.setVisibility(View.VISIBLE);
      jonathanfinerty.once.Once.markDone("PREF_KEY_GUIDE_TO_GIVE_LUCKY_MONEY");

      // schedule to hide
      redEnvelopeHintView.postDelayed(this::hideRedEnvelopeHint, GUIDE_HINT_DELAY_MS);
    }
  }
  //endregion

  //region give lucky money & bonus
  @Override
  public void onResult(List<String> image, List<String> uris) {

  }

  @Override
  public void onError(Throwable e) {

  }

  /**
   * Opens step two and saves the choice. For example, count 10 and amount 100 become
   * GiveBonusStep(10, 100) for pay to read.
   */
  @Override
  public void onLuckyMoneySubmitted(int count, int amount) {
    giveBonusDialog = new GiveBonusStep2DialogFragment();
    giveBonusDialog.setListener(this);

    safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getFragmentManager())
            .add(giveBonusDialog, GIVE_BONUS_FRAGMENT_TAG)
            .build());

    giveBonusStep = new GiveBonusStep(count, amount);
  }

  /**
   * Continues only when the host activity's beforePause() returns true; the cast requires the host
   * to be a BaseYoloActivity. Pay types 1 and 2 are sent with amount before count, and any other
   * type is ignored.
   */
  @Override
  public void pay(int type) {
    if (((BaseYoloActivity) getActivity2()).beforePause()) {
      if (giveBonusStep != null) {

        switch (type) {

          case 1:
            presenter.onPublishStatsUpdated((long) roomId, publisherId, giveBonusStep.getAmount(), giveBonusStep.getCount(), 1);

            break;
          case 2:
            presenter.onPublishStatsUpdated((long) roomId, publisherId, giveBonusStep.getAmount(), giveBonusStep.getCount(), 2);

            break;
        }
      }
    }
  }

  /**
   * Keeps the lucky money for the result step, then starts payment with its charge serialized by
   * Gson.
   */
  @Override
  public void showLuckyMoney(LuckyMoney luckyMoney) {
    this.luckyMoney = luckyMoney;
    startPayment(gson.toJson(luckyMoney.getCharge()));
  }

  @Override
  public void showError(String message) {
    ToastUtils.showShortText(message);
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showShortText(msg);
  }
  //endregion

  @Override
  public void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
    // Only a RESULT_OK with PAY_REQUEST_CODE is handled here. Success with a stored lucky money
    // sends its id to the presenter; otherwise error_msg chooses the toast. Every result still
    // goes on to super.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
        case PAY_REQUEST_CODE:
          String payResult = data.getExtras().getString("pay_result");
          String errorMsg = data.getExtras().getString("error_msg");
          if (TextUtils.equals("success", payResult) && luckyMoney != null) {
            presenter.onViewerCountChanged((long) roomId, publisherId, this.luckyMoney.getId());
          } else {
            if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
              ToastUtils.showShortToast(R.string.login_wx_not_installed);
            } else {
              ToastUtils.showShortToast(R.string.pay_canceled);
            }
          }
          // Cleared after every handled pay result, so a late second result cannot reuse the old
          // id.
          luckyMoney = null;
          break;
      }
    }
    super.onActivityResultEvent(requestCode, resultCode, data);
  }

  /**
   * Opens the lucky-money step-one dialog on each start.
   */
  @Override
  public void onStart() {
    showGiveLuckyMoneyDialog();
  }
}
