/*
 * Lets the user pick the stake for a new game in a room from three fixed amounts, 1, 10 or 100
 * coins, and creates the game on the server. The last stake chosen is kept in the preference
 * PREF_GAME_SELECT_MONEY; initViews reads it to preselect a tile and startGame writes it back.
 * selectedCoinView is the one piece of selection state: the click handlers move the selected flag
 * between the three tiles, and startGame maps it to an amount. On success a GameCreateEvent is
 * posted, this dialog closes and a waiting dialog for the game opens.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.game.model.GameCreateEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateGameDialog extends BaseDialogFragment {
    /**
     * Converted to pixels as the dialog width in getDialogWidth.
     */
    private static final int dialogHeightDp = 270;
    public static final String CREATE_GAME_TAG = "create_game";

    @BindView(R.id.select_gold_coin_1)
    FrameLayout mSelectGoldCoin1;
    @BindView(R.id.select_gold_coin_2)
    FrameLayout mSelectGoldCoin2;
    @BindView(R.id.select_gold_coin_3)
    FrameLayout mSelectGoldCoin3;

    @Inject
    BroadcastApi broadcastApi;
    @Inject
    EventBus eventBus;
    @AutoBundleField
    String mGameId;
    @AutoBundleField
    long mBcId;

    /**
     * The tile currently marked selected; its identity, not its id, decides the amount that
     * startGame sends.
     */
    private FrameLayout selectedCoinView;

    private static final int coinOption1 = 1;
    private static final int coinOption2 = 10;
    private static final int coinOption3 = 100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoBundle.bind(this);
    }

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_game;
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

        // Defaults to 1 when nothing is stored, which preselects the first tile.
        int preMoney = PreferenceUtils.getInt("PREF_GAME_SELECT_MONEY", 1);
        if (preMoney == coinOption1) {
            selectedCoinView = mSelectGoldCoin1;
        } else if (preMoney == coinOption2) {
            selectedCoinView = mSelectGoldCoin2;
        } else if (preMoney == coinOption3) {
            selectedCoinView = mSelectGoldCoin3;
        }
        // startGame writes only 1, 10 or 100 to the preference, so any value it stored matches one
        // of the tiles above.
        selectedCoinView.setSelected(true);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.select_gold_coin_1)
    void selectGoldCoin1() {
        // Clears the old tile's flag unless it is the one just tapped, so tapping the selected
        // tile leaves it selected and one tile stays marked; the other two handlers follow the
        // same rule.
        if (selectedCoinView != null && selectedCoinView != mSelectGoldCoin1) {
            selectedCoinView.setSelected(false);
        }
        selectedCoinView = mSelectGoldCoin1;
        selectedCoinView.setSelected(true);
    }

    @OnClick(R.id.select_gold_coin_2)
    void selectGoldCoin2() {
        if (selectedCoinView != null && selectedCoinView != mSelectGoldCoin2) {
            selectedCoinView.setSelected(false);
        }
        selectedCoinView = mSelectGoldCoin2;
        selectedCoinView.setSelected(true);
    }

    @OnClick(R.id.select_gold_coin_3)
    void selectGoldCoin3() {
        if (selectedCoinView != null && selectedCoinView != mSelectGoldCoin3) {
            selectedCoinView.setSelected(false);
        }
        selectedCoinView = mSelectGoldCoin3;
        selectedCoinView.setSelected(true);
    }

    @OnClick(R.id.dialog_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.action_start_game)
    void startGame() {
        int coinAmount;
        // Any view that is neither the first nor the second tile counts as the third: the 10-coin
        // tile gives 10 and the third tile gives 100.
        if (selectedCoinView == mSelectGoldCoin1) {
            coinAmount = coinOption1;
        } else if (selectedCoinView == mSelectGoldCoin2) {
            coinAmount = coinOption2;
        } else {
            coinAmount = coinOption3;

        }
        // Saved before the request, so the choice is remembered even if creation fails.
        PreferenceUtils.putInt("PREF_GAME_SELECT_MONEY", coinAmount);
        // On failure the dialog stays open; only error 21102 produces a toast, and every other
        // error shows nothing.
        addSubscription(broadcastApi.createGame(mBcId, coinAmount, mGameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGameCreated, throwable -> {
                    // the room already has a game
                    if (RetrofitUtils.getErrorCode(throwable) == 21102) {
                        ToastUtils.show(R.string.one_room_one_game);
                    }
                }));


    }

    static void onCreateGameError(Throwable throwable) {
        // the room already has a game
        if (RetrofitUtils.getErrorCode(throwable) == 21102) {
            ToastUtils.show(R.string.one_room_one_game);
        }
    }

    void onGameCreated(BcGameStatus bcGameStatus) {
        // The event takes its game id from the server response, while showWaitingDialog still
        // chooses by this dialog's mGameId.
        eventBus.post(new GameCreateEvent(bcGameStatus.game_id(), bcGameStatus.id(), bcGameStatus.coin_amount()));
        dismiss();
        showWaitingDialog(bcGameStatus);
    }

    private void showWaitingDialog(BcGameStatus bcGameStatus) {
        // Three ids open the single waiting dialog and yaoyiyao opens the multi one, each built
        // from mBcId and the new game's id; any other id opens nothing.
        switch (mGameId) {

            case "kuangbaosheji":
            case "chuiniu":
            case "huangjinkuanggong":
                WaitingDialogSingleAutoBundle.createFragmentBuilder(mBcId, bcGameStatus.id())
                        .build()
                        .show(getFragmentManager(), "waiting_dialog_single");

                break;
            case "yaoyiyao":
                WaitingDialogMultiAutoBundle.createFragmentBuilder(mBcId, bcGameStatus.id())
                        .build()
                        .show(getFragmentManager(), "waiting_dialog_multi");

                break;
        }
    }
}
