/*
 * Shows a fixed-price challenge offer for one game in a room and, once the user confirms, creates
 * that game on the server and joins it in one chain. The game id and mBcId arrive as fragment
 * arguments bound in onCreate. initViews then picks the game's picture and name from the id and
 * builds the button text with an inline coin image. Each onResume refetches the user's coin
 * balance into coinBalance, which createGameChallenge checks before any network call. A
 * created-and-joined game is announced as a GameChallengeEvent on the injected EventBus, and
 * failures are sorted by error code in handleError.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.ui.gold_coin.GoldCoinActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.GameChallengeEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateChallengeDialog extends BaseDialogFragment {
    /**
     * Converted to pixels as the dialog width in getDialogWidth; the height is WRAP_CONTENT.
     */
    private static final int dialogHeightDp = 270;
    /**
     * Fixed stake of every challenge: it is formatted into the button text, compared with
     * coinBalance and sent to createGame.
     */
    private static final int challengeCoinAmount = 10;
    public static final String CREATE_CHALLENGE_TAG = "create_challenge";
    /**
     * Characters from index 5 up to but not including 7, that is positions 5 and 6 of the
     * formatted button text, are drawn as the coin image; the formatted text must be at least 7
     * characters long or setSpan throws.
     */
    private static final int spanStart = 5;
    private static final int spanEnd = 7;

    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_tip)
    TextView mDialogTip;
    @AutoBundleField
    String mGameId;
    @AutoBundleField
    long mBcId;
    @BindView(R.id.action_accept_game)
    TextView mActionAcceptGame;
    @BindView(R.id.user_coin_bound)
    TextView mCoinBalance;
    @BindView(R.id.game_image)
    ImageView mGameImage;
    @BindView(R.id.game_name)
    TextView mGameName;

    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    BroadcastApi broadcastApi;
    @Inject
    EventBus eventBus;
    /**
     * Last balance from showCoinBalance; it stays 0 until the first response arrives, so a tap
     * before then goes to the not-enough-coins dialog.
     */
    private int coinBalance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mGameId and mBcId from the arguments; this has to run before initViews switches on
        // mGameId and before any API call uses them.
        AutoBundle.bind(this);
    }

    @Override
    protected void injectDependencies() {
        // Supplies the @Inject fields selfInfoApi, broadcastApi and eventBus from the room's
        // component.
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_game;
    }

    @Override
    protected int getDialogWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogHeightDp, getResources().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);

        mDialogTitle.setText(getString(R.string.create_challenge_title));
        mDialogTip.setText(getString(R.string.create_challenge_tip));
        // The string resource is formatted with the stake, e.g. 10, before the span is applied, so
        // spanStart and spanEnd index into the formatted text, not the raw resource.
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.create_challenge_button), challengeCoinAmount));

        Drawable drawable = getResources().getDrawable(R.drawable.gold_coin_simple);
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        // A drawable's bounds start at zero size, so they are set to the intrinsic width and
        // height or the ImageSpan would draw nothing.
        drawable.setBounds(0, 0, w, h);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at index 5 would join the span, while text
        // inserted at index 7 would not.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActionAcceptGame.setText(spannableString);

        // Only these four ids set a picture and a name; any other id leaves both views as the
        // layout defines them.
        switch (mGameId) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that after a return from GoldCoinActivity, a top-up is
        // both shown and used by the pre-check.
        loadCoinBalance();
    }

    private void loadCoinBalance() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where showCoinBalance touches views; failures go to the shared network error handler.
        addSubscription(selfInfoApi.coinBalance(ValleVoApp.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoinBalance, RxUtils.NetErrorProcessor));
    }

    void showCoinBalance(UserCoin userCoin) {
        mCoinBalance.setText(String.format(getString(R.string.game_use_coin_formatter), userCoin.amount()));
        // Cached for the local pre-check in createGameChallenge.
        coinBalance = userCoin.amount();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.dialog_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.user_coin_bound)
    void userCoinBound() {
        startActivity(new Intent(getContext(), GoldCoinActivity.class));
    }

    @OnClick(R.id.action_accept_game)
    void createGameChallenge() {
        // With a balance of 10 or more the request goes out; with 9 the top-up dialog opens and
        // nothing is sent. The server can still refuse, which handleError covers.
        if (coinBalance < challengeCoinAmount) {
            showNotEnoughMoneyDialog();
        } else {
            // subscribeOn applies to the whole upstream chain, so createGame and the chained
            // joinGame both run on io. The join only starts after creation succeeds, and a failure
            // in either step lands in handleError.
            addSubscription(broadcastApi.createGame(mBcId, challengeCoinAmount, mGameId)
                    .flatMap(this::joinGame)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onChallengeCreated, this::handleError));
        }
    }

    /**
     * Joins the just-created game by its id and, whatever the join returns, passes the original
     * BcGameStatus on, so onChallengeCreated sees the created game's id and coin amount.
     */
    Observable<BcGameStatus> joinGame(BcGameStatus bcGameStatus) {
        return broadcastApi.joinGame(mBcId, bcGameStatus.id())
                .map(result -> bcGameStatus);
    }


    void onChallengeCreated(BcGameStatus bcGameStatus) {
        // Pairs this dialog's game id with the server's game id and coin amount, then closes.
        eventBus.post(new GameChallengeEvent(mGameId, bcGameStatus.id(), bcGameStatus.coin_amount()));
        dismiss();
    }

    void handleError(Throwable throwable) {
        // Error code taken from the failed response by RetrofitUtils.
        int errorCode = RetrofitUtils.getErrorCode(throwable);
        switch (errorCode) {
            // the game has already been started
            case 21102:
                // The notice is built from this dialog's context before dismiss is called.
                showGameOwnerStartedDialog();
                dismiss();
                break;
            // not enough coins
            case 21108:
                // Unlike the other branches, this one keeps the challenge dialog open so the user
                // can top up and try again.
                showNotEnoughMoneyDialog();
                break;
            default:
                // Any other failure closes the dialog without a message.
                dismiss();
                break;

        }
    }

    private void showGameOwnerStartedDialog() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.game_owner_have_start)
                .positiveText(R.string.text_i_know)
                .show();
    }

    private void showNotEnoughMoneyDialog() {
        // The positive button opens GoldCoinActivity through onTopUpClicked; the negative button
        // only closes this notice.
        new MaterialDialog.Builder(getContext())
                .content(R.string.no_enough_money)
                .positiveText(R.string.go_to_top_up)
                .negativeText(R.string.text_cancel)
                .onPositive(this::onTopUpClicked)
                .show();
    }

    /**
     * Method-reference target for onPositive; neither parameter is needed.
     */
    void onTopUpClicked(MaterialDialog dialog, DialogAction which) {
        startActivity(new Intent(getContext(), GoldCoinActivity.class));
    }
}
