/*
 * Dialog that lets a viewer join the current game in a broadcast. On view creation it disables the
 * join button and fetches the broadcast's last game status, which supplies the game record id and
 * coin cost; the button is then labelled with the cost and a coin icon, and a second request
 * checks whether this user has already joined. Every resume reloads the coin balance, so a top-up
 * made in GoldCoinActivity shows on return. Joining compares balance with cost locally before
 * calling joinGame, and a successful join posts a GameId on the EventBus and closes the dialog.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcGameJoinStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.GameId;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 响应游戏弹窗
 */
public class AcceptGameDialog extends BaseDialogFragment {

    public static final String FRAGMENT_TAG = "accept_game_dialog";
    /**
     * The only argument, filled by AcceptGameDialogAutoBundle under the key mBcId.
     */
    @AutoBundleField long mBcId;

    private static final int DIALOG_WIDTH_DP = 270;
    /**
     * The coin icon replaces characters 5 and 6 of the formatted button label; if the label is
     * shorter than 7 characters, setSpan throws.
     */
    private static final int COIN_ICON_START = 5;
    private static final int COIN_ICON_END = 7;

    @BindView(R.id.game_image) ImageView mGameImage;
    @BindView(R.id.game_name) TextView mGameName;
    @BindView(R.id.user_coin_bound) TextView mCoinBalance;
    @BindView(R.id.action_accept_game) TextView mActionAcceptGame;



    @Inject SelfInfoApi selfInfoApi;
    @Inject BroadcastApi broadcastApi;
    @Inject EventBus eventBus;


    /**
     * coinBalance comes from showCoinBalance, and coinCost and gameRecordId come from
     * showGameStatus; each stays 0 until its response arrives.
     */
    private int coinBalance;
    private int coinCost;
    private long gameRecordId;
    /**
     * Kept so onDestroy can dismiss the top-up prompt; only the most recently shown one is held.
     */
    private MaterialDialog dialog;


    @Override
    protected void inject() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_game;
    }

    @Override
    protected int getDialogWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this,rootView);
        // Stays disabled until showGameStatus has set gameRecordId and coinCost, so joinGame is
        // never sent with a record id of 0.
        mActionAcceptGame.setEnabled(false);
        loadLastGameStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from GoldCoinActivity, so the balance reflects a
        // top-up.
        loadCoinBalance();
    }

    private void loadCoinBalance(){
        addSubscription(selfInfoApi.coinBalance(ValleVoApp.selfUid()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showCoinBalance,RxUtils.NetErrorProcessor));
    }

    void showCoinBalance(UserCoin userCoin) {
        mCoinBalance.setText(String.format(getString(R.string.game_use_coin_formatter), userCoin.amount()));
        coinBalance = userCoin.amount();
    }

    private void loadLastGameStatus() {
        addSubscription(broadcastApi.getLastGameStatus(mBcId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showGameStatus, RxUtils.NetErrorProcessor));
    }

    /**
     * Needs gameRecordId, so it is only called from showGameStatus after that field is set.
     */
    private void loadGameJoinStatus(){
        addSubscription(broadcastApi.gameJoinStatus(mBcId,gameRecordId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showJoinStatus,RxUtils.NetErrorProcessor));
    }

    void showJoinStatus(BcGameJoinStatus bcGameJoinStatus) {
        // When the user has already joined, the button is restyled and disabled; otherwise it
        // keeps the enabled state showGameStatus gave it.
        if (bcGameJoinStatus.has_joined()) {
            // 设置状态为已经加入
            mActionAcceptGame.setBackground(getResources().getDrawable(R.drawable.drawable_round_white_10));
            mActionAcceptGame.setEnabled(false);
            mActionAcceptGame.setText(getString(R.string.game_have_join));
            mActionAcceptGame.setTextColor(getResources().getColor(R.color.white_70));
        }
    }

    void showGameStatus(BcGameStatus response) {
        coinCost = response.coin_amount();
        gameRecordId = response.id();

        // The result is delivered on the main thread after this method returns, so the
        // setEnabled(true) below runs first and showJoinStatus can still disable the button
        // afterwards.
        loadGameJoinStatus();
        String gameText = String.format(getString(R.string.accept_game_button), response.coin_amount());
        SpannableString span = new SpannableString(gameText);
        Drawable drawable = getResources().getDrawable(R.drawable.gold_coin_simple);
        // ImageSpan draws nothing unless the drawable has bounds, so its intrinsic size is used.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
        span.setSpan(imageSpan,COIN_ICON_START,COIN_ICON_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActionAcceptGame.setText(span);
        mActionAcceptGame.setEnabled(true);
        // Same four game ids and artwork as AcceptChallengeDialog; other ids leave the layout's
        // defaults.
        switch (response.game_id()){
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
    }

    @OnClick(R.id.action_accept_game)
    void acceptGame(){
        //参加游戏
        //需要判断是否足够支付
        if(coinBalance <coinCost){
            showNoMoneyDialog();
        }else{
            addSubscription(broadcastApi.joinGame(mBcId,gameRecordId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onJoinSuccess,this::onJoinError));
        }
    }

    void onJoinSuccess(Object object){
        // Posts the record id that was joined so other parts of the room can react.
        eventBus.post(new GameId(gameRecordId));
        dismiss();
    }

    void onJoinError(Throwable throwable){
        // 21103 only shows a toast and keeps the dialog open, and 21108 opens the same top-up
        // prompt as the local check. Any other code shows the full-game toast and closes the
        // dialog.
        switch (RetrofitUtils.getErrorCode(throwable)){
            case 21103:
                ToastUtils.showShortToast(R.string.game_record_id_error);
                break;
            case 21108:
                showNoMoneyDialog();
                break;
            default:
                ToastUtils.showShortToast(R.string.game_full_number);
                dismiss();
                break;
        }
    }

    private void showNoMoneyDialog() {
        // Each call builds a new prompt and replaces the held reference.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.no_enough_money)
                .positiveText(R.string.go_to_top_up)
                .negativeText(R.string.text_cancel)
                .onPositive(this::onTopUpClicked)
                .show();
    }

    void onTopUpClicked(MaterialDialog dialog, DialogAction which) {
        // Opens the top-up screen; the balance refreshes in onResume when the user comes back.
        startActivity(new Intent(ValleVoApp.getContext(), GoldCoinActivity.class));
    }

    @Override
    public void onDestroy() {
        // Closes any open top-up prompt so it is not left showing after this fragment is
        // destroyed.
        if(dialog != null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.close)
    void close(){
        dismiss();
    }

    @OnClick(R.id.user_coin_bound)
    void userCoinBound(){
        // Tapping the balance also opens the top-up screen, with the same refresh in onResume on
        // return.
        startActivity(new Intent(getContext(), GoldCoinActivity.class));
    }
}
