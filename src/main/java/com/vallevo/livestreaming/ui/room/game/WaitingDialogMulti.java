/*
 * Bottom dialog shown while a multi-player game waits for players. It fills five avatar slots from
 * the uids passed in its arguments, shows an animated placeholder in each empty slot, and adds
 * avatars as "accept_game" messages arrive from GameMessageBus. Both the start and close actions
 * patch the game record through BroadcastApi, and the reply decides which event is posted to the
 * room's EventBus before the dialog dismisses. The slot filling, the close prompt and the start
 * button all read the shared filledCount. Rx requests are collected in one CompositeSubscription,
 * which onDestroy releases together with the bus registration.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.GameServerInfo;
import com.vallevo.livestreaming.ui.room.game.model.RoundId;
import com.vallevo.livestreaming.ui.room.live.bus.GameMessageBus;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.Message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WaitingDialogMulti extends BaseBottomDialog {

    /**
     * Required argument; together with mGameRecordId it names the game record that every
     * updateGame call patches.
     */
    @AutoBundleField
    long mBcId;
    @AutoBundleField
    long mGameRecordId;
    /**
     * Optional uids of players already in the game; null when not passed, which counts as zero
     * players. Its length must not exceed MAX_PLAYERS, because each entry is drawn into the avatar
     * slot with the same index.
     */
    @AutoBundleField(required = false)
    long[] mPlayerUids;

    @BindView(R.id.action_pick_up)
    ImageView mActionPickUp;
    @BindView(R.id.action_close)
    TextView mActionClose;
    @BindView(R.id.avatar_self)
    SimpleDraweeView mAvatarSelf;
    @BindView(R.id.avatar_other_1)
    ShapedDraweeView mAvatarOther1;
    @BindView(R.id.avatar_other_2)
    ShapedDraweeView mAvatarOther2;
    @BindView(R.id.avatar_other_3)
    ShapedDraweeView mAvatarOther3;
    @BindView(R.id.avatar_other_4)
    ShapedDraweeView mAvatarOther4;
    @BindView(R.id.avatar_other_5)
    ShapedDraweeView mAvatarOther5;
    @BindView(R.id.wait_hint)
    TextView mWaitHint;
    @BindView(R.id.action_start_game)
    Button mActionStartGame;

    @Inject
    EventBus eventBus;
    @Inject
    BroadcastApi broadcastApi;
    @Inject
    UserRepo userRepo;

    /**
     * The five other-player slots in display order; slot i shows the i-th joined player.
     */
    private List<ShapedDraweeView> avatarViews;
    /**
     * Number of players joined so far. It starts at the mPlayerUids length, rises by one for each
     * accepted player (even past the slot count), and serves as the index of the next empty slot.
     */
    private int filledCount;

    /**
     * Equals the number of avatar slots; reaching it switches the wait hint text.
     */
    public static final int MAX_PLAYERS = 5;

    public static final String TAG = "waiting_dialog_multi";
    private CompositeSubscription subscription = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before bindView, which already calls userRepo.
        findComponent(RoomComponent.class).inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_wait_multi;
    }

    @Override
    public void bindView(View root) {
        ButterKnife.bind(this, root);
        // Arguments are read here, after the views are bound and before mPlayerUids is used below;
        // a missing bc id or game record id throws IllegalStateException.
        AutoBundle.bind(this);

        // Registered so that updateAvatar receives accept messages; onDestroy undoes this.
        GameMessageBus.getInstance().register(this);

        if (mPlayerUids != null) {
            filledCount = mPlayerUids.length;
        } else {
            filledCount = 0;
        }

        avatarViews = new ArrayList<>();
        avatarViews.add(mAvatarOther1);
        avatarViews.add(mAvatarOther2);
        avatarViews.add(mAvatarOther3);
        avatarViews.add(mAvatarOther4);
        avatarViews.add(mAvatarOther5);

        // Example: with three uids, slots 0 to 2 request those players' profiles and slots 3 and 4
        // get the placeholder below.
        for (int i = 0; i < filledCount; i++) {
            ShapedDraweeView target = avatarViews.get(i);
            long uid = mPlayerUids[i];
            loadPlayerAvatar(target, uid);
        }

        // Built once from the game_wait drawable; only its source uri is reused for each empty
        // slot's controller.
        ImageRequest loadingRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.game_wait)
                .build();

        // setAutoPlayAnimations makes the placeholder animate as soon as it loads.
        for (int i = filledCount; i < MAX_PLAYERS; i++) {
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(loadingRequest.getSourceUri())
                    .setAutoPlayAnimations(true);

            AbstractDraweeController controller = controllerBuilder.build();
            avatarViews.get(i).setController(controller);
        }

        // The current user's avatar is requested at the pixel size of
        // avatar_width_feed_group_avatar.
        mAvatarSelf.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(ValleVoApp.selfAvatar(),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_width_feed_group_avatar))));

        // With nobody joined, the start button stays disabled until updateAvatar sees an accept
        // message.
        if (filledCount <= 0) {
            mActionStartGame.setEnabled(false);
        }
    }

    @OnClick(R.id.action_pick_up)
    void pickUp() {
        // Dismisses without calling updateGame, unlike close and start.
        dismiss();
    }

    @OnClick(R.id.action_close)
    void close() {
        // The prompt depends on whether anyone has joined: filledCount 0 picks
        // close_game_confirm_message, and any higher count picks the have_people variant.
        String giftMessage = (filledCount > 0)
                ? getString(R.string.close_game_confirm_message_have_people)
                : getString(R.string.close_game_confirm_message);

        new MaterialDialog.Builder(getContext())
                .content(giftMessage)
                .positiveText(R.string.close_game_positive_text)
                .negativeText(R.string.text_cancel)
                .onPositive(this::onCancelConfirmed)
                .show();
    }

    /**
     * Runs only when the user picks the positive button. It sends status 1, while startGame sends
     * status 2.
     */
    void onCancelConfirmed(MaterialDialog dialog, DialogAction which) {
        PatchGameStatus switchStatus = PatchGameStatus.create(1);
        patchGameStatus(switchStatus);
    }

    @OnClick(R.id.action_start_game)
    void startGame() {
        PatchGameStatus switchStatus = PatchGameStatus.create(2);
        patchGameStatus(switchStatus);
    }

    private void patchGameStatus(PatchGameStatus switchStatus) {
        // The reply is handled on the main thread. Errors other than 21106 are dropped without a
        // message, and because onGameStatusChanged is not reached, the dialog stays open.
        addSubscription(broadcastApi.updateGame(mBcId, mGameRecordId, switchStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGameStatusChanged,
                        throwable -> {
                            // 21106: not enough players have joined to start the game
                            if (21106 == RetrofitUtils.getErrorCode(throwable)) {
                                ToastUtils.show(R.string.game_no_enough_people);
                            }
                        }));

    }

    static void onError(Throwable throwable) {
        // 21106: not enough players have joined to start the game
        if (21106 == RetrofitUtils.getErrorCode(throwable)) {
            ToastUtils.show(R.string.game_no_enough_people);
        }
    }

    static void loadUserAvatar(ShapedDraweeView target, UserInfoModel infoModel) {
        target.setController(Fresco.newDraweeControllerBuilder().setUri(infoModel.avatar_url()).build());
    }

    /**
     * A reply with status 2 posts a GameServerInfo built from the reply's id and tongzhuo values;
     * any other status posts a RoundId holding just the id. The dialog dismisses in both cases.
     */
    void onGameStatusChanged(BcGameStatus status) {
        if (status.status() == 2) {
            GameServerInfo serverInfo = new GameServerInfo(status.id(), status.tongzhuo());
            eventBus.post(serverInfo);
        } else {
            RoundId roundId = new RoundId(status.id());
            eventBus.post(roundId);
        }

        dismiss();
    }

    private void loadPlayerAvatar(ShapedDraweeView target, long uid) {
        // The profile is fetched on the io scheduler and the slot's controller is set on the main
        // thread; a failed lookup is ignored and the slot gets no controller.
        addSubscription(userRepo.otherUserInfo(uid, false).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoModel -> target.setController(Fresco.newDraweeControllerBuilder().setUri(infoModel.avatar_url()).build()),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Called on the main thread for each Message posted to GameMessageBus; only the "accept_game"
     * type is handled. The start button is enabled at once, before the joining player's profile
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAvatar(Message<GameMessageData> messageData) {
        if ("accept_game".equals(messageData.getType())) {
            mActionStartGame.setEnabled(true);
            addSubscription(userRepo.otherUserInfo(messageData.getData().getPlayerUid(), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPlayerJoined,
                            RxUtils.IgnoreErrorProcessor));
        }
    }

    void onPlayerJoined(UserInfoModel infoModel) {
        // Guards the list index once all five slots are full; the count below still rises.
        if (filledCount < avatarViews.size()) {
            AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder()
                    .setUri(infoModel.avatar_url())
                    .build();
            avatarViews.get(filledCount).setController(controller1);
        }

        filledCount++;

        // Slots fill in the order profile replies arrive, not the order of the accept messages.
        // Example: two initial uids plus three accepted players bring filledCount to 5 and switch
        // the hint.
        if (filledCount >= MAX_PLAYERS) {
            mWaitHint.setText(R.string.game_start_hint);
        }
    }

    protected <C> C findComponent(Class<C> componentType) {
        // Throws ClassCastException if the host context is not a HasComponent or its component is
        // not of the requested type.
        return componentType.cast(((HasComponent) getContext()).getComponent());
    }

    protected void addSubscription(Subscription subscription) {
        // The composite is created lazily on the first request. An unsubscribed
        // CompositeSubscription unsubscribes anything added to it, so a fresh one replaces it.
        if (this.subscription == null || this.subscription.isUnsubscribed()) {
            this.subscription = new CompositeSubscription();
        }
        this.subscription.add(subscription);
    }

    protected void unsubscribeAll() {
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        // Cleared so that a later addSubscription starts a new composite.
        this.subscription = null;
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled and the bus registration is removed before the base class
        // tears down.
        unsubscribeAll();
        GameMessageBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
