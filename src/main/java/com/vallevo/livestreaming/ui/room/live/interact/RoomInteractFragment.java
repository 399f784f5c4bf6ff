/*
 * Drives the viewer-side interaction bar of a live room: it binds the comment, emoticon,
 * switch-request and game buttons from the stored viewer feed and forwards bonus payments and
 * activity results to a BonusPresenter controller. Dagger fills the injected fields in
 * bindInteractListener, the presenter is attached in onReady2 and detached when publisher mode
 * changes, and bindViews reads the feed that onWatcherFeed stored. Switch requests and game
 * challenges are each limited by MIN_INTERVAL_MS: switch requests by a time kept in preferences,
 * challenges by the time of the last GameChallengeEvent received on the bus. onViewDestroyedHook
 * closes open dialogs, tears down both controllers and cancels the pending hint task.
 */
package com.vallevo.livestreaming.ui.room.live.interact;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.SelectGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.model.GameChallengeEvent;
import com.vallevo.livestreaming.ui.room.interact_base.BaseInteractViewManager;
import com.vallevo.livestreaming.ui.room.interact_base.InteractManager;
import com.vallevo.livestreaming.ui.room.interaction.VoiceInputView;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * desc: 观众台
 */
public class RoomInteractFragment extends BaseInteractViewManager
        implements com.vallevo.livestreaming.ui.room.interaction.BonusPresenter.BonusView, InteractView {
    /**
     * 最多停留 5000ms
     */
    public static final int HIDE_HINT_DELAY_MS = 5000;
    /**
     * 用户多长时间以后收到引导
     */
    public static final int GUIDE_DELAY_SECONDS = 30;
    /**
     * Tag under which showRequestSwitchDialog adds the text input dialog fragment.
     */
    public static final String TEXT_INPUT_TAG = "TextInputDialogFragment";
    /**
     * Tag for the EmotionDialog shown by onEmotionClicked.
     */
    private static final String EMOTION_TAG = "EMOTION_FRAGMENT";

    /**
     * 判断是否可以求切麦
     */
    public static final long MIN_INTERVAL_MS = AppConfigModule.IS_DEBUG ? 1 * 1000 : 60 * 1000;

    @Inject
    InteractPresenter interactPresenter;

    /**
     * Latest viewer feed from onWatcherFeed; bindViews dereferences it, so it must be set before
     * the views are bound or bindViews throws a NullPointerException.
     */
    BcWatcherFeed watcherFeed;

    @Inject
    EventBus bus;
    @Inject
    Gson gson;
    @Inject
    Resources resources;
    @Inject
    BroadcastApi broadcastApi;
    @Inject
    MultiMediaApi multiMediaApi;
    View commentViewerView;


    /**
     * Built in bindViews and released in onViewDestroyedHook; it receives the selected bonus type,
     * the step-2 dialog request and activity results.
     */
    private com.vallevo.livestreaming.ui.room.interaction.BonusPresenter chatController;

    private com.vallevo.livestreaming.ui.room.interaction.VoiceInputView liveControlController;
    private TextInputDialogFragment textInputFragment;
    /**
     * Kept so onViewDestroyedHook can dismiss it if it is still showing.
     */
    private MaterialDialog switchHintDialog;
    private MaterialDialog tooFrequentDialog;
    /**
     * Copied from the feed in bindViews and used for the text input dialog.
     */
    private long roomId;
    /**
     * Copied from the feed in bindViews; passed to the voice input, the bonus controller and the
     * game dialog.
     */
    private long liveUid;
    private ImageView switchRequestIcon;
    private View switchHintView;
    private View gameView;
    /**
     * Wall-clock ms of the last GameChallengeEvent; it stays 0 until one arrives, so the first
     * game click always passes the interval check.
     */
    private long lastChallengeTime;
    private ImageButton emotionButton;

    /**
     * Posted by showSwitchGuide to hide the hint after HIDE_HINT_DELAY_MS; the null check covers a
     * run after the view reference was cleared.
     */
    private Runnable hideSwitchHintTask = new Runnable() {
        @Override
        public void run() {
            if (switchHintView != null) {
                switchHintView.setVisibility(View.GONE);
            }
        }
    };

    public RoomInteractFragment(InteractManager interactManager) {
        super(interactManager);
    }

    @Override
    public void onWatcherFeed(BcWatcherFeed watcherFeed, String type, boolean init) {
        // Only the feed is stored here; the type and init flags are not used.
        this.watcherFeed = watcherFeed;
    }

    @Override
    public void onPublisherFeed(BcPublisherFeed watcherFeed, String type, boolean init) {
    }

    @Override
    protected void onReady2() {
        interactPresenter.attachView(this);
    }

    @Override
    protected void onPublisherModeChanged(boolean isPublisher) {
        // The publisher flag is passed through so the presenter can decide how to detach.
        interactPresenter.detachView(isPublisher);
    }

    @Override
    protected void bindInteractListener(RoomComponent roomComponent) {
        // Fills the @Inject fields; interactPresenter and bus, which onReady2, getEventBus and
        // bindViews use, stay null until this runs.
        roomComponent.inject(this);
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return bus;
    }

    @Override
    protected void bindViews(View rootView) {
        liveUid = watcherFeed.id();
        roomId = watcherFeed.room_id();
        // The presenter keeps these ids to build switch-request and audio messages later.
        interactPresenter.showBonus(this.roomId, liveUid, watcherFeed.current_live_uid());

        commentViewerView = ButterKnife.findById(rootView, R.id.iv_op_comment_viewer);
        switchRequestIcon = ButterKnife.findById(rootView, R.id.iv_request_switch);
        switchHintView = ButterKnife.findById(rootView, R.id.mTvHintRequestSwitch);
        emotionButton = ButterKnife.findById(rootView, R.id.mIbEmotion);

        subscribeClickThrottled(commentViewerView, this::onTextInputClicked);

        // Voice input is set up with the feed's audio-chat state and the presenter.
        this.liveControlController = VoiceInputView.createForRoom(rootView, getContext2(), liveUid, BroadcastRepo.isAudioChatOn(watcherFeed), interactPresenter);
        subscribeClickThrottled(emotionButton, this::onEmotionClicked);

        // The host activity is cast to BaseYoloActivity, so this throws ClassCastException under
        // any other activity.
        chatController = new com.vallevo.livestreaming.ui.room.interaction.BonusPresenter(this, (BaseYoloActivity) getActivity2(), rootView, broadcastApi, liveUid, roomId, bus, gson);

        subscribeClickThrottled(switchRequestIcon, this::onSwitchRequestClicked);

        this.gameView = ButterKnife.findById(rootView, R.id.mOpGame);

        // Unlike the other buttons this one is a plain listener; the GrowingIO agent is told of
        // the click before onGameClicked handles it.
        gameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onGameClicked(v);
            }
        });

        // The switch-request icon is always shown to viewers.
        switchRequestIcon.setVisibility(View.VISIBLE);
        // 第一次进入UI 半分钟以后引导用户求切
        if (!jonathanfinerty.once.Once.beenDone("PREF_KEY_GUIDE_TO_REQUEST_SWITCH")) {
            // After GUIDE_DELAY_SECONDS the guide is shown on the main thread; the Once flag keeps
            // this to the first visit, and timer errors are ignored.
            addSubscription(Observable.timer(GUIDE_DELAY_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSwitchGuide, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Comment-button handler; opens the text input dialog fragment.
     */
    void onTextInputClicked(Void aVoid) {
        showRequestSwitchDialog();
    }

    void onEmotionClicked(Void aVoid) {
        new EmotionDialog().show(getFragmentManager(), EMOTION_TAG);
    }


    /**
     * Calls the private onStart below, not a lifecycle method.
     */
    void onSwitchRequestClicked(Void aVoid) {
        onStart();
    }

    void onGameClicked(View view) {
        // Example outside debug: a challenge at t and a click at t+30000 gives 30000 > 60000,
        // false, so the "duplicate" notice is shown instead of the game picker.
        if (System.currentTimeMillis() - lastChallengeTime > MIN_INTERVAL_MS) {
            SelectGameDialogAutoBundle.createFragmentBuilder(2, liveUid).build().show(getFragmentManager(), "select_game");
        } else {
            new MaterialDialog.Builder(getContext2()).content(R.string.create_challenge_duplicate).positiveText(R.string.text_i_know).show();
        }
    }

    void showSwitchGuide(Long tick) {
        switchHintView.setVisibility(View.VISIBLE);

        // Marking the flag here means later bindViews calls skip the guide timer.
        jonathanfinerty.once.Once.markDone("PREF_KEY_GUIDE_TO_REQUEST_SWITCH");

        // The hint hides itself after HIDE_HINT_DELAY_MS unless the view is destroyed first.
        switchHintView.postDelayed(hideSwitchHintTask, HIDE_HINT_DELAY_MS);
    }

    @Override
    protected void onViewDestroyedHook() {
        // Dismisses a visible text input dialog so it does not outlive the view.
        if (textInputFragment != null && textInputFragment.isVisible()) {
            textInputFragment.dismissWhenResumed();
            textInputFragment = null;
        }
        if (textInputFragment != null && textInputFragment.isVisible()) {
            textInputFragment.dismissWhenResumed();
            textInputFragment = null;
        }
        if (switchHintDialog != null && switchHintDialog.isShowing()) {
            switchHintDialog.dismiss();
            switchHintDialog = null;
        }
        if (tooFrequentDialog != null && tooFrequentDialog.isShowing()) {
            tooFrequentDialog.dismiss();
            tooFrequentDialog = null;
        }
        commentViewerView = null;
        switchRequestIcon = null;

        // Both controllers are created in bindViews, so this hook assumes bindViews has run.
        chatController.onDestroy();
        liveControlController.onDestroy();

        // Removing the posted task first keeps hideSwitchHintTask from running after the view is
        // gone.
        switchHintView.removeCallbacks(hideSwitchHintTask);
        switchHintView = null;
    }

    private void onStart() {
        // A missing preference reads as 0, so the first request always passes the interval check.
        long preTime = PreferenceUtils.getLong("PREF_LAST_SWITCH_REQUEST_TIME", 0L);

        // Example outside debug: a last request at t and a tap at t+90000 gives 90000 > 60000, so
        // the confirm dialog is offered.
        boolean isCanRequestSwitch = System.currentTimeMillis() - preTime > MIN_INTERVAL_MS;

        if (isCanRequestSwitch) {
            switchHintDialog = new MaterialDialog.Builder(getActivity2()).content(R.string.request_switch_hint_content)
                    .negativeText(R.string.text_cancel)
                    .positiveText(R.string.text_ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // The request time is saved only on confirm, so a cancelled dialog
                            // does not start a new interval.
                            if (interactPresenter != null) {
                                interactPresenter.onBonusTapped();
                                PreferenceUtils.putLong("PREF_LAST_SWITCH_REQUEST_TIME", System.currentTimeMillis());
                                MobclickAgent.onEvent(getActivity2(), "switch_request_success_event");
                            }
                        }
                    }).show();
        } else {
            // Too soon since the last confirmed request: only a notice is shown and the refusal is
            // logged to analytics.
            tooFrequentDialog = new MaterialDialog.Builder(getActivity2()).content(R.string.request_switch_too_frequent_hint).positiveText(R.string.text_i_know).show();
            MobclickAgent.onEvent(getActivity2(), "switch_request_not_allowed_event");
        }


    }

    @Override
    public void onBonusSubmitted(int amount, String bonusType) {
        // Forwards a submitted bonus amount and type to the controller's second step.
        chatController.showStep2Dialog(amount, bonusType);
    }

    private void showRequestSwitchDialog() {
        // Kept in a field so onViewDestroyedHook can dismiss it.
        textInputFragment = TextInputDialogFragmentAutoBundle.createFragmentBuilder(ValleVoApp.selfName(), roomId, liveUid).build();
        safeCommit(getFragmentManager().beginTransaction().add(textInputFragment, TEXT_INPUT_TAG));
    }


    @Override
    public void pay(int orderType) {
        // Passes the chosen order type on to the controller.
        chatController.onBonusTypeSelected(orderType);
    }

    @Override
    public void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // Activity results, such as payment screens returning, are handled by the controller.
        chatController.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeCreateChallenge(GameChallengeEvent challengeEvent) {
        // Records when a challenge was created; onGameClicked measures MIN_INTERVAL_MS from this
        // time.
        lastChallengeTime = System.currentTimeMillis();
    }

}
