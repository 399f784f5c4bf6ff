/*
 * Dialog shown to a user who has been challenged to a game. It reads the broadcast id, game record
 * id, game id and challenger uid from its arguments, shows the game's picture and name, and loads
 * the challenger's profile for the title and avatar. Refusing and accepting both patch the game
 * record through BroadcastApi with status 1 or 2. On success the result goes out on the EventBus,
 * a GameServerInfo for status 2 and an IdPair otherwise, and the dialog closes. Requests run on
 * the io scheduler, report on the main thread and are registered with addSubscription.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.GameServerInfo;
import com.vallevo.livestreaming.ui.room.game.model.IdPair;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 响应挑战请求弹窗
 */
public class AcceptChallengeDialog extends BaseDialogFragment {

    public static final String FRAGMENT_TAG = "accept_challenge";

    /**
     * Width in dp; getDialogWidth converts it to pixels.
     */
    private static final int DIALOG_WIDTH_DP = 270;


    /**
     * Filled from the fragment arguments by AcceptChallengeDialogAutoBundle, which uses these
     * field names as bundle keys, so renaming a field changes the keys.
     */
    @AutoBundleField long mBcId;
    @AutoBundleField long mGameRecordId;
    @AutoBundleField String mGameId;
    @AutoBundleField long uid;


    @BindView(R.id.game_image)
    ImageView mGameImage;
    @BindView(R.id.game_name)
    TextView mGameName;
    @BindView(R.id.user_avatar)
    SimpleDraweeView mUserAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;


    /**
     * Provided by RoomComponent when inject() runs.
     */
    @Inject UserRepo userRepo;
    @Inject BroadcastApi broadcastApi;
    @Inject EventBus eventBus;


    @Override
    protected void inject() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_challenge;
    }

    @Override
    protected int getDialogWidth() {
        // Converts 270 dp with the current screen density; at density 2.0 this gives 540 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
        // content.
        return -2;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this,rootView);
        // Only these four game ids have artwork; any other id leaves the image and name as the
        // layout defines them.
        switch (mGameId){
            case "kuangbaosheji":
                mGameImage.setImageDrawable(getResources().getDrawable(R.drawable.game_frantic_shot));
                mGameName.setText(R.string.game_frantic_shot);
                break;
            case "yaoyiyao":
                mGameImage.setImageDrawable(getResources().getDrawable(R.drawable.game_speed_fight));
                mGameName.setText(R.string.game_speed_fight);
                break;
            case "chuiniu":
                mGameImage.setImageDrawable(getResources().getDrawable(R.drawable.game_chui_niu));
                mGameName.setText(R.string.game_chui_niu);
                break;
            case "huangjinkuanggong":
                mGameImage.setImageDrawable(getResources().getDrawable(R.drawable.game_kuang_gong));
                mGameName.setText(R.string.game_huangjin_kuanggong);
                break;
        }
        // Runs after ButterKnife.bind because showUserInfo writes into the bound views.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Failures go to the shared NetErrorProcessor, so the title and avatar stay as the layout
        // defines them.
        addSubscription(userRepo.otherUserInfo(uid,false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showUserInfo,RxUtils.NetErrorProcessor));
    }

    @OnClick(R.id.close)
    void close(){
        dismiss();
    }

    void showUserInfo(UserInfoModel userInfo) {
        // The title format receives whichever of remark or username UserRepo.usernameOrRemark
        // returns.
        String name = String.format(getString(R.string.accept_challenge_title), UserRepo.usernameOrRemark(userInfo));
        mUserName.setText(name);
        // The avatar URL is rewritten by BitmapUtils.toCircleAvatarUrl before Fresco loads it.
        mUserAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(userInfo.avatar_url())));
    }

    @OnClick(R.id.action_refuse_challenge)
    void refuseChallenge(){
        updateGameStatus(PatchGameStatus.create(1));
    }

    @OnClick(R.id.action_accept_challenge)
    void acceptChallenge(){
        updateGameStatus(PatchGameStatus.create(2));
    }

    private void updateGameStatus(PatchGameStatus gameStatus) {
        // The chosen status is captured in the callback so onGameStatusUpdated knows which button
        // was pressed.
        addSubscription(broadcastApi.updateGame(mBcId,mGameRecordId,gameStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onGameStatusUpdated(gameStatus, result)
                            ,AcceptChallengeDialog::onUpdateGameError));
    }

    void onGameStatusUpdated(PatchGameStatus gameStatus , BcGameStatus result) {
        // Status 2 is the accept path: it posts the server's record id, its tongzhuo value and the
        // challenger uid, and shows the headset tip before dismissing.
        if(gameStatus.status()==2){
            eventBus.post(new GameServerInfo(result.id(),result.tongzhuo(),uid));
            showHeadsetTip();
        }else{
            eventBus.post(new IdPair(result.id(),uid));
        }
        dismiss();
    }

    /**
     * Only error code 21103 shows a toast; every other error is ignored and the dialog stays open
     * so the user can try again.
     */
    static void onUpdateGameError(Throwable throwable) {
        switch (RetrofitUtils.getErrorCode(throwable)){
            case 21103:
                ToastUtils.showShortToast(R.string.game_record_id_error);
                break;
            default:
                break;
        }
    }

    private void showHeadsetTip() {
        // Called before dismiss in onGameStatusUpdated, while getContext() is still available.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The tip appears only when no wired headset is plugged in.
        if(!audioManager.isWiredHeadsetOn()){
            new MaterialDialog.Builder(getContext())
                    .content(R.string.game_headset_tip)
                    .positiveText(R.string.text_i_know)
                    .show();
        }
    }
}
