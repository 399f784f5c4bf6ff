/*
 * Bottom dialog shown while a two-player game waits for its opponent. It shows the current user's
 * avatar beside either the opponent passed in the arguments or an animated placeholder, and it
 * swaps in the opponent's avatar when an "accept_game" message arrives from GameMessageBus.
 * Closing asks for confirmation and then patches the game record with status 1 through
 * BroadcastApi; the reply's id is posted on the room's EventBus as a RoundId, and the dialog
 * dismisses. Rx requests share one CompositeSubscription, which onDestroy releases together with
 * the bus registration.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.RoundId;
import com.vallevo.livestreaming.ui.room.live.bus.GameMessageBus;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.Message;

import javax.inject.Inject;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WaitingDialogSingle extends BaseBottomDialog {
    /**
     * Required argument; together with mGameRecordId it selects the game record that cancelGame
     * patches.
     */
    @AutoBundleField
    long mBcId;
    @AutoBundleField
    long mGameRecordId;

    /**
     * Optional: the default 0 is treated as "no opponent yet" in bindView(View).
     */
    @AutoBundleField(required = false)
    long mPlayerUid;

    @Inject
    EventBus eventBus;
    @Inject
    BroadcastApi broadcastApi;
    @Inject
    UserRepo userRepo;

    @BindView(R.id.action_close)
    TextView mActionClose;
    @BindView(R.id.avatar_main)
    SimpleDraweeView mMainAvatar;
    @BindView(R.id.avatar_other)
    ShapedDraweeView mOtherAvatar;
    @BindView(R.id.wait_hint)
    TextView mWaitHint;

    public static final String TAG = "waiting_dialog_single";
    private CompositeSubscription subscription = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findComponent(RoomComponent.class).inject(this);
        // Unlike the multi-player dialog, arguments are bound here in onCreate, after injection. A
        // missing bc id or game record id throws IllegalStateException.
        AutoBundle.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_wait_single;
    }

    @Override
    public void bindView(View root) {
        ButterKnife.bind(this, root);

        // Registered so that updateAvatar receives accept messages; onDestroy unregisters it.
        GameMessageBus.getInstance().register(this);

        // A positive uid loads the opponent straight away; zero or a negative value shows the
        // animated game_wait placeholder instead.
        if (mPlayerUid > 0) {
            loadOtherUser(mPlayerUid);
        } else {
            ImageRequest loadingRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.game_wait).build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(loadingRequest.getSourceUri())
                    .setAutoPlayAnimations(true);
            AbstractDraweeController controller = controllerBuilder.build();
            mOtherAvatar.setController(controller);
        }

        // The current user's avatar is requested at the pixel size of
        // avatar_width_feed_group_avatar.
        mMainAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(ValleVoApp.selfAvatar(),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_width_feed_group_avatar))));
    }

    @OnClick(R.id.action_pick_up)
    void pickUp() {
        // Dismisses without calling updateGame.
        dismiss();
    }

    @OnClick(R.id.action_close)
    void close() {
        // The game is patched only if the user confirms in this prompt; choosing cancel leaves the
        // dialog open.
        new MaterialDialog.Builder(getContext())
                .content(R.string.close_game_confirm_message)
                .positiveText(R.string.close_game_positive_text)
                .negativeText(R.string.text_cancel)
                .onPositive(this::onCancelConfirmed)
                .show();
    }

    void onCancelConfirmed(MaterialDialog dialog, DialogAction which) {
        cancelGame();
    }

    private void cancelGame() {
        PatchGameStatus switchStatus = PatchGameStatus.create(1);
        // Sends status 1 for the current bc and game record. Failures go to NetErrorProcessor, and
        // because onGameStatusChanged is not reached, the dialog stays open.
        addSubscription(broadcastApi.updateGame(mBcId, mGameRecordId, switchStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGameStatusChanged,
                        RxUtils.NetErrorProcessor));
    }

    /**
     * Posts a RoundId for whatever status the server returns, then dismisses.
     */
    void onGameStatusChanged(BcGameStatus status) {
        RoundId roundId = new RoundId(status.id());
        eventBus.post(roundId);

        dismiss();
    }

    /**
     * Runs on the main thread. The hint changes at once, while the opponent's avatar arrives later
     * from the profile request; a second accept message loads again and replaces the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAvatar(Message<GameMessageData> messageData) {
        if ("accept_game".equals(messageData.getType())) {
            loadOtherUser(messageData.getData().getPlayerUid());
            mWaitHint.setText(R.string.game_start_hint);
        }
    }

    /**
     * The profile is fetched on the io scheduler and shown on the main thread; a failed lookup is
     * ignored, so the view keeps whatever it showed before.
     */
    private void loadOtherUser(long otherUid) {
        addSubscription(userRepo.otherUserInfo(otherUid, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOtherAvatar,
                        RxUtils.IgnoreErrorProcessor));
    }

    void showOtherAvatar(UserInfoModel other) {
        AbstractDraweeController otherAvatarController = Fresco.newDraweeControllerBuilder()
                .setUri(other.avatar_url())
                .build();
        mOtherAvatar.setController(otherAvatarController);
    }

    protected <C> C findComponent(Class<C> componentType) {
        // Throws ClassCastException if the host context is not a HasComponent or its component is
        // not of the requested type.
        return componentType.cast(((HasComponent) getContext()).getComponent());
    }

    protected void addSubscription(Subscription subscription) {
        // The composite is created on the first request. An unsubscribed composite unsubscribes
        // anything added to it, so a fresh one replaces it.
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
