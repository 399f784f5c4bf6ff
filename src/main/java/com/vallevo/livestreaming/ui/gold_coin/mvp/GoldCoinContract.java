package com.vallevo.livestreaming.ui.gold_coin.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;

/**
 * Contract of the gold coin top-up screen: balance, order creation and top-up confirmation.
 */
public interface GoldCoinContract {

    interface View2 extends ProgressView {

        void showCoinBalance(UserCoin coin);

        /**
         * Receives the order that createPayOrder asked for.
         */
        void payOrder(PayOrder order);

        void topUpSuccess();

        /**
         * errorCode is a string resource to show, or -1 for no message.
         */
        void topUpFail(int errorCode);
    }

    /**
     * The presenter for View2. It is attached to and detached from the view through MvpPresenter.
     */
    interface Presenter extends MvpPresenter<View2> {

        void loadBalance();

        void createPayOrder(String productId, int payType);

        /**
         * orderId is a long, while the order is made from a String productId.
         */
        void topUp(long orderId);
    }
}
