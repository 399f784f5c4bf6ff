/*
 * Defines the two sides of the paid group invitation screen: the view methods the presenter calls
 * to show loading, errors, a pay order or success, and the presenter actions the view can start.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.group_info.Group;

public interface PaidGroupInvitationContract {

    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void showError(String error);

        void showPayOrder(PayOrder result);

        void showInvitationSent();

        void showPaySuccess();

        void finishView();
    }

    /**
     * The presenter is attached to a View through the MvpPresenter base.
     */
    interface Presenter extends MvpPresenter<View> {

        void loadGroup(long groupId);

        void sendInvitation(Group group, long groupOwnerId, long userId, String groupName);

        void createPayOrder(int payChannel, long groupId);

    }
}
