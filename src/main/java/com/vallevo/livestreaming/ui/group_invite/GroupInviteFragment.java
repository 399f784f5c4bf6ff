/*
 * Shows one group invitation and lets a user other than the inviter pay the group fee and join.
 * bindViews reads the bundled invitation, inflates either the inviter's layout or the payment
 * layout, and fills in the group name, avatar and fee. A pay button asks the presenter for a pay
 * order. onPayOrderCreated stores the order and starts a Ping++ payment, whose outcome arrives in
 * onActivityResult, which then asks the presenter to join with the order id. The presenter reports
 * back through the GroupInviteView callbacks, which stop the progress indicator and update the
 * buttons or show a message.
 */
package com.vallevo.livestreaming.ui.group_invite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.money.GroupPayOrder;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.group_invite.di.GroupInviteComponent;
import com.vallevo.livestreaming.ui.group_invite.mvp.GroupInviteContract.GroupInvitePresenter;
import com.vallevo.livestreaming.ui.group_invite.mvp.GroupInviteContract.GroupInviteView;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class GroupInviteFragment extends BaseFragment<GroupInviteView, GroupInvitePresenter> implements GroupInviteView {

    @Inject
    Gson gson;

    @Inject
    UserRepo userRepo;

    /**
     * GroupInviteFragmentAutoBundle.bind sets this from the fragment arguments, and bindViews
     * reads the group and the inviter from it without a null check.
     */
    @AutoBundleField
    GroupInvitationInfo mGroupInvitationInfo;

    @AutoBundleField
    String mInvitationCode;

    @BindView(R.id.mViewStubSelf)
    ViewStub mViewStubSelf;
    @BindView(R.id.mViewStubOthers)
    ViewStub mViewStubOthers;

    SimpleDraweeView avatarView;
    TextView groupNameView;
    TextView groupFeeView;

    // View managed by viewStub ==================================================

    // Others group invite views
    Button weChatPayButton;
    Button aliPayButton;
    Button enterButton;
    TextView inviterView;
    TextView overdueTipView;
    // Others group invite views ==================================================

    @Inject
    EventBus bus;

    private static final float FEE_SCALE = 100.0f;

    /**
     * Taken from the invitation in bindViews; pay orders use its id and the join request sends the
     * whole object.
     */
    Group group;
    /**
     * Holds the order from onPayOrderCreated until the payment result arrives, and is cleared
     * after every result that carries PAY_REQUEST_CODE.
     */
    private GroupPayOrder payOrder;

    public static final int ACTION_TYPE_FIRST = 1;
    private static final int PAY_REQUEST_CODE = 1010;

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        // Uses the host's component, so the host must have built it already; the presenter comes
        // from the same component.
        GroupInviteComponent groupInviteComponent = getComponent(GroupInviteComponent.class);
        groupInviteComponent.inject(this);
        presenter = groupInviteComponent.presenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        view.findViewById(R.id.mTvClose).setOnClickListener(this::onCloseClick);

        group = mGroupInvitationInfo.group();

        // the inviter sees the self layout, everyone else the payment layout
        if (ValleVoApp.isMyself(mGroupInvitationInfo.from_user().uid())) {
            mViewStubSelf.inflate();
        } else {
            mViewStubOthers.inflate();

            // These views belong to the inflated stub and are looked up only in this branch, so
            // for the inviter the pay, enter and tip views stay null.
            weChatPayButton = (Button) view.findViewById(R.id.mBtnWePay);
            aliPayButton = (Button) view.findViewById(R.id.mBtnAliPay);
            enterButton = (Button) view.findViewById(R.id.mBtnEnter);
            overdueTipView = (TextView) view.findViewById(R.id.mTvOverdueTip);

            // A user already in the group gets the enter button instead of the two pay buttons.
            if (mGroupInvitationInfo.is_in()) {
                aliPayButton.setVisibility(View.GONE);
                weChatPayButton.setVisibility(View.GONE);
                enterButton.setVisibility(View.VISIBLE);
            } else {
                enterButton.setVisibility(View.GONE);
                weChatPayButton.setVisibility(View.VISIBLE);
                aliPayButton.setVisibility(View.VISIBLE);
            }
            inviterView = (TextView) view.findViewById(R.id.mTvInviter);
            // Errors from the name lookup are ignored, which leaves the inviter view with its
            // layout text.
            userRepo.usernameOrRemark(mGroupInvitationInfo.from_user().uid())
                    .subscribe(this::setInviterName, RxUtils.IgnoreErrorProcessor);
            aliPayButton.setOnClickListener(this::onAliPayClick);
            weChatPayButton.setOnClickListener(this::onWeChatPayClick);
            enterButton.setOnClickListener(this::onEnterClick);
        }
        groupNameView = (TextView) view.findViewById(R.id.mTvGroupName);
        groupFeeView = (TextView) view.findViewById(R.id.mTvGroupFee);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.mImageGroupAvatar);

        groupNameView.setText(group.name());
        avatarView.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(group.avatar_url(), getContext().getResources().getDimensionPixelSize(R.dimen.avatar_width_group_invite))));
        // The fee is divided by FEE_SCALE before formatting, so a fee of 1250 reaches the
        // formatter as 12.5.
        groupFeeView.setText(String.format(getString(R.string.group_invite_fee_formatter), group.fee() / FEE_SCALE));
    }

    void onCloseClick(View v) {
        getActivity().finish();
    }

    void setInviterName(String username) {
        inviterView.setText(username);
    }

    void onWeChatPayClick(View view) {
        showProgress();
        // Requests an order with channel code 2, where the Alipay button passes 1; the presenter
        // answers through onPayOrderCreated or onCreatePayOrderFail.
        presenter.createPayOrder(2, group.id());
    }

    void onAliPayClick(View view) {
        showProgress();
        presenter.createPayOrder(1, group.id());
    }

    void onEnterClick(View view) {
        startActivity(IMConversationMessagesActivityAutoBundle.createIntentBuilder(group.im_group_id(), true)
                .createIntent(getContext()));
        getActivity().finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_invite;
    }

    @Override
    public void onPayOrderCreated(GroupPayOrder groupPayOrder) {
        stopProgress(true);
        payOrder = groupPayOrder;
        // The charge is serialized with Gson for Ping++, and the payment result is expected back
        // in onActivityResult under PAY_REQUEST_CODE, where payOrder supplies the order id.
        Pingpp.createPayment(this, gson.toJson(groupPayOrder.charge()));
    }

    @Override
    public void onCreatePayOrderFail() {
        stopProgress(false);
        ToastUtils.show(R.string.group_invite_create_pay_order_fail);
    }

    @Override
    public void onUserAlreadyIn() {
        stopProgress(true);
        ToastUtils.show(R.string.group_invite_user_is_in);
        updateJoinedState();
    }

    /**
     * Switches the payment layout to its joined form. The tip becomes INVISIBLE, so it still takes
     * up its space, and the fee line shows the joined message.
     */
    private void updateJoinedState() {
        aliPayButton.setVisibility(View.GONE);
        weChatPayButton.setVisibility(View.GONE);
        enterButton.setVisibility(View.VISIBLE);
        overdueTipView.setVisibility(View.INVISIBLE);
        groupFeeView.setText(getString(R.string.group_invite_user_is_in));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are left to the superclass call, which runs for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PAY_REQUEST_CODE:
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg");

                    // Joining needs both a success result and a stored order; a success without
                    // payOrder falls through to the error-message checks.
                    if (TextUtils.equals("success", result) && payOrder != null) {
                        // join the group with the paid order
                        showProgress();
                        presenter.joinGroup(group, mGroupInvitationInfo.from_user().uid(), payOrder.id(), mInvitationCode);
                    } else if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                        ToastUtils.show(R.string.login_wx_not_installed);
                    } else {
                        ToastUtils.show(R.string.pay_canceled);
                    }

                    // The order is cleared on every outcome, so a later result cannot join with an
                    // order that was already used or that failed.
                    payOrder = null;
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onJoinSuccess() {
        stopProgress(true);
        updateJoinedState();
    }

    @Override
    public void onGroupFull() {
        stopProgress(false);
        ToastUtils.show(R.string.invite_into_group_full_hint);
    }

    @Override
    public void onJoinFail() {
        stopProgress(false);
        ToastUtils.show(R.string.group_invite_join_fail);
    }
}
