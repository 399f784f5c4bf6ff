/*
 * Screen for buying gold coins: it shows the balance, offers four coin packages and runs the
 * payment through Ping++. A top-up button records the product id and opens a channel picker
 * dialog, whose pay callback asks the presenter for an order. payOrder keeps that order and
 * launches Ping++, then onActivityResult asks the presenter to confirm the order, and topUpSuccess
 * reloads the balance. pendingProductId and pendingOrder carry state between these asynchronous
 * steps, and the balance is cached in preferences so a value shows before the network answers.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.pingplusplus.android.Pingpp;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.base.BaseActivity;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.ui.gold_coin.di.DaggerGoldCoinComponent;
import com.vallevo.livestreaming.ui.gold_coin.di.GoldCoinComponent;
import com.vallevo.livestreaming.ui.gold_coin.mvp.GoldCoinContract;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;

import javax.inject.Inject;

public class GoldCoinActivity extends BaseActivity<GoldCoinContract.View2, GoldCoinContract.Presenter> implements GoldCoinContract.View2, HasComponent<GoldCoinComponent>, GiveBonusStep2DialogFragment.PayListener {

    private static final int REQUEST_CODE_PAY = 1010;

    @BindView(R.id.gold_coin_balance)
    TextView mBalance;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    /**
     * Set by startTopUp and read by pay; it stays set after a purchase, so a later pay call reuses
     * the last chosen package.
     */
    private String pendingProductId;
    /**
     * Set when Ping++ is launched and cleared on every onActivityResult, so only the result that
     * follows a launch can confirm it.
     */
    private PayOrder pendingOrder;
    private GoldCoinComponent goldCoinComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0xff000000);
        setContentView(R.layout.activity_gold_coin);
        ButterKnife.bind(this);

        mTitleBar.setLeftButtonOnClickListener(BackClickListener.create(this));

        // The result comes back on the main thread through showCoinBalance and replaces the cached
        // value shown below.
        presenter.loadBalance();

        // Shows the last stored balance, or 0 when none was stored, until loadBalance answers.
        mBalance.setText(String.valueOf(PreferenceUtils.getInt("PREF_GOLD_COIN_CACHE", 0)));
    }

    void onBackClicked(View view) {
        finish();
    }

    @Inject
    Gson gson;

    @Inject
    NetUtils netUtils;

    @Override
    @NonNull
    public GoldCoinContract.Presenter createPresenter() {
        // This reads goldCoinComponent, so it relies on initializeInjector having built the
        // component first.
        return goldCoinComponent.getPresenter();
    }

    @Override
    protected void initializeInjector() {
        goldCoinComponent = DaggerGoldCoinComponent.builder().appComponent(ValleVoApp.getInstance().appComponent()).build();
        // Fills the injected gson and netUtils fields used by startTopUp and payOrder.
        goldCoinComponent.inject(this);
    }

    @OnClick({R.id.top_up_action_1})
    void topUp1() {
        startTopUp(GoldCoinPresenter.PRODUCT_ID_6);
    }

    @OnClick({R.id.top_up_action_2})
    void topUp2() {
        startTopUp(GoldCoinPresenter.PRODUCT_ID_30);
    }

    @OnClick({R.id.top_up_action_3})
    void topUp3() {
        startTopUp(GoldCoinPresenter.PRODUCT_ID_98);
    }

    @OnClick({R.id.top_up_action_4})
    void topUp4() {
        startTopUp(GoldCoinPresenter.PRODUCT_ID_198);
    }

    /*
     * 判断网络 创建支付选择对话框
     */
    private void startTopUp(String productId) {
        // Without a network, a dialog explains why and no product id is recorded.
        if (!netUtils.isNetworkOn()) {
            new MaterialDialog.Builder(this).content(R.string.network_is_not_on).positiveText(R.string.text_i_know).show();
            return;
        }
        pendingProductId = productId;
        GiveBonusStep2DialogFragment fragment = new GiveBonusStep2DialogFragment();
        // The activity is the dialog's PayListener, so the chosen channel comes back through pay.
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCoinBalance(UserCoin coin) {
        // The value cached here is what onCreate shows on the next visit.
        PreferenceUtils.putInt("PREF_GOLD_COIN_CACHE", coin.amount());
        mBalance.setText(String.valueOf(coin.amount()));
    }

    @Override
    public void payOrder(PayOrder order) {
        pendingOrder = order;
        stopProgress(true);
        // The order's charge object is turned into a JSON string with the injected Gson and passed
        // to Ping++.
        Pingpp.createPayment(this, gson.toJson(order.charge()));
    }

    /*
     * 充值成功刷新余额
     */
    @Override
    public void topUpSuccess() {
        stopProgress(true);
        presenter.loadBalance();
    }

    @Override
    public void topUpFail(int errorCode) {
        stopProgress(false);
        // Only positive values are string resources worth showing; the presenter passes -1 when it
        // has no specific message, and that shows nothing.
        if (errorCode > 0) {
            ToastUtils.showShortToast(errorCode);
        }
    }

    @Override
    public void pay(int channel) {
        // Without a chosen product, no order is created and no progress is shown.
        if (!TextUtils.isEmpty(pendingProductId)) {
            showProgress();
            presenter.createPayOrder(pendingProductId, channel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付页面返回处理
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息

                    // Success needs both the "success" result and an order still held; otherwise
                    // the failure branch shows a toast.
                    if (TextUtils.equals("success", result) && pendingOrder != null) {
                        //若支付成功 刷新余额
                        showProgress();
                        presenter.topUp(pendingOrder.id());
                    } else {

                        if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                            ToastUtils.showShortToast(R.string.login_wx_not_installed);
                        } else {
                            //其他情况统一支付取消
                            ToastUtils.showShortToast(R.string.pay_canceled);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Cleared for every request and result code, including cancelled ones, so the same order
        // cannot be confirmed by a later result.
        pendingOrder = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public GoldCoinComponent getComponent() {
        return goldCoinComponent;
    }
}
