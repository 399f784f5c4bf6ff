/*
 * Shows an invitation to join a group, filled from the GroupInvitationInfo and invitation code in
 * its arguments, and drives the join. bindViews inflates one of two view stubs: the inviter sees a
 * short layout, and anyone else gets a detail layout with a confirm button whose Integer tag holds
 * one of three states. A free join goes through QrScanHelper.handleInvitationCode. A paid join
 * runs showPayDialog, onPayClicked, presenter.createPayOrder, showPayOrder, the Pingpp payment,
 * onActivityResult and presenter.sendInvitation, and ends in resetJoinedState. The remaining
 * contract callbacks stop the progress indicator and show a toast or the owner name.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.paid_group_invitation.component.PaidGroupInvitationComponent;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;
import com.vallevo.livestreaming.ui.splash.SplashActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;
import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public class PaidGroupInvitationFragment extends BaseFragment<PaidGroupInvitationContract.View, PaidGroupInvitationContract.Presenter> implements PaidGroupInvitationContract.View {

    /**
     * Divisor applied to group.fee() for the price text; for example, a fee of 990 yields 9.9F
     * before formatting.
     */
    private static final float CENTS_PER_YUAN = 100F;

    /**
     * Request code matched in onActivityResult to pick out payment results.
     */
    private static final int REQUEST_PAY = 1010;

    /**
     * Values stored as the confirm button's tag and switched on in onConfirmClicked: join
     * directly, pay first, or already joined.
     */
    private static final int TAG_RIGHT_NOW = 0;
    private static final int TAG_PAY = 1;
    private static final int TAG_JOINED = 2;

    @Inject
    UserRepo userRepo;

    @Inject
    EventBus eventBus;

    @Inject
    Gson gson;

    @Inject
    ChatRepository chatRepository;

    @Inject
    GroupApi groupApi;

    /**
     * Created in onViewCreated and used for the free join path; it receives this fragment, the
     * host activity and the saved state.
     */
    private QrScanHelper invitationHelper;

    @AutoBundleField
    GroupInvitationInfo mGroupInvitationInfo;

    @AutoBundleField
    String mInvitationCode;


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity, otherwise
        // ClassCastException is thrown.
        invitationHelper = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState,
                eventBus, groupApi, chatRepository, false, ValleVoApp.selfUid());
    }

    SimpleDraweeView avatarView;

    TextView groupNameView;
    TextView overdueTipView;

    /**
     * Only one of the two stubs is inflated, chosen by whether the inviter is the current user.
     */
    @BindView(R.id.mViewStubSelf)
    ViewStub mViewStubSelf;

    @BindView(R.id.mViewStubOthers)
    ViewStub mViewStubOthers;

    TextView inviterView;
    private TextView introView;
    private TextView latestInfoView;
    private TextView liveCountView;
    private TextView livePeopleView;
    private TextView liveTimeView;
    private TextView ownerNameView;
    private TextView createTimeView;

    private Button confirmButton;
    private TextView isLivingView;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        PaidGroupInvitationComponent component = getComponent(PaidGroupInvitationComponent.class);
        component.injectFragment(this);
        // The presenter comes from the same component that injected the fields, and must be set
        // before any presenter call such as loadGroup in bindViews.
        this.presenter = component.presenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Looked up before any stub is inflated, so this control lives outside both stubs.
        view.findViewById(R.id.mTvClose).setOnClickListener(CloseClickListener.create(this));

        // group and latestBcInfo are read by later steps and by the click handlers, so they are
        // cached here first; mGroupInvitationInfo must already be bound from the arguments.
        group = mGroupInvitationInfo.group();
        latestBcInfo = mGroupInvitationInfo.last_three_days_info();

        // The owner's name arrives through showError, which writes it into ownerNameView.
        presenter.loadGroup(group.owner_uid());

        // Self branch: the inviter viewing their own invitation gets only the stub layout and no
        // confirm button, so the confirm-button code below and in the pay callbacks applies only
        // to the other branch.
        if (ValleVoApp.isMyself(mGroupInvitationInfo.from_user().uid())) {
            mViewStubSelf.inflate();

        } else {

            mViewStubOthers.inflate();

            // These lookups search the whole fragment view, which now contains the inflated stub
            // layout.
            confirmButton = view.findViewById(R.id.group_invitation_confirm);
            overdueTipView = view.findViewById(R.id.mTvOverdueTip);
            isLivingView = view.findViewById(R.id.mIsLiving);

            // An existing member gets the joined state with the overdue tip hidden; otherwise a
            // nonzero fee selects the pay state and a zero fee the direct join state.
            if (mGroupInvitationInfo.is_in()) {

                confirmButton.setTag(TAG_JOINED);
                confirmButton.setText(getString(R.string.group_in_had_join));
                overdueTipView.setVisibility(View.INVISIBLE);

            } else {

                if (group.fee() != 0) {
                    confirmButton.setTag(TAG_PAY);
                    // Example: a fee of 1500 passes 15.0F to the format string.
                    confirmButton.setText(String.format(getString(R.string.group_in_fee), group.fee() / CENTS_PER_YUAN));

                } else {
                    confirmButton.setTag(TAG_RIGHT_NOW);
                    confirmButton.setText(getString(R.string.group_in_rightnow));
                }
            }

            // The listener reads the state from the clicked view's tag, not from a field.
            confirmButton.setOnClickListener(ConfirmClickListener.create(this));

            inviterView = view.findViewById(R.id.mTvInviter);

            // Errors are swallowed by RxUtils.IgnoreErrorProcessor, leaving the inviter text at
            // the layout default.
            userRepo.usernameOrRemark(mGroupInvitationInfo.from_user().uid()).subscribe(InviterNameAction.create(this), RxUtils.IgnoreErrorProcessor);

            introView = view.findViewById(R.id.group_invitation_intruction);
            latestInfoView = view.findViewById(R.id.group_invitation_latest_info);
            liveCountView = view.findViewById(R.id.group_invitation_live_count);
            livePeopleView = view.findViewById(R.id.group_invitation_live_people);
            liveTimeView = view.findViewById(R.id.group_invitation_live_time);
            ownerNameView = view.findViewById(R.id.group_invitation_other_name);
            createTimeView = view.findViewById(R.id.group_invitation_create_time);

            // An empty or null introduction leaves the layout's default text in place.
            if (!TextUtils.isEmpty(group.introduction())) {
                introView.setText(group.introduction());
            }
            // buildLatestInfo may also show isLivingView, so it must run after that view is looked
            // up above.
            latestInfoView.setText(buildLatestInfo());
            liveCountView.setText(String.valueOf(latestBcInfo.bc_sum()));
            livePeopleView.setText(String.valueOf(latestBcInfo.bc_viewer_sum()));
            liveTimeView.setText(formatLiveDuration(latestBcInfo.bc_duration_sum()));
            createTimeView.setText("创建时间：" + TimeUtils.getDateString(group.created_at()));

        }

        groupNameView = view.findViewById(R.id.mTvGroupName);
        avatarView = view.findViewById(R.id.mImageGroupAvatar);

        // Same self check as above; only others see the member count appended, so a group with 12
        // members shows as its name followed by (12).
        if (ValleVoApp.isMyself(mGroupInvitationInfo.from_user().uid())) {
            groupNameView.setText(group.name());
        } else {
            groupNameView.setText(group.name() + "(" + mGroupInvitationInfo.members_count() + ")");
        }

        // The avatar URL is requested at the pixel size of the group invite avatar dimension.
        avatarView.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(group.avatar_url(), getContext().getResources().getDimensionPixelSize(R.dimen.avatar_width_group_invite))));

    }

    void onCloseClicked(View view) {
        getActivity().finish();
    }

    void onConfirmClicked(View view) {
        // The tag is unboxed from Integer; a view without a tag would throw NullPointerException
        // here.
        switch ((Integer) view.getTag()) {
            case TAG_RIGHT_NOW:
                // The button switches to the joined state right after the call, without waiting
                // for any result.
                invitationHelper.handleInvitationCode(mInvitationCode, 2, true);
                confirmButton.setTag(TAG_JOINED);
                confirmButton.setText(getString(R.string.group_in_had_join));

                break;
            case TAG_PAY:
                showPayDialog();
                break;
            case TAG_JOINED:
                // Joined state: posts SplashActivity.SkipEvent, then starts the home conversations
                // screen and the group's conversation together, with the conversation on top.
                eventBus.post(new SplashActivity.SkipEvent());
                getActivity().startActivities(new Intent[]{
                        HomeActivity.start2Conversations(getContext()),
                        IMConversationMessagesActivityAutoBundle.createIntentBuilder(group.im_group_id(), true).createIntent(getContext())
                });
                break;
            default:
                break;
        }
    }

    /**
     * Set in bindViews and used by the click handlers and the pay flow.
     */
    Group group;

    GroupInvitationInfo.LatestBcInfo latestBcInfo;

    void showInviter(String inviter) {
        inviterView.setText(inviter);
    }

    /**
     * Splits duration into the quotient and remainder of division by 60, each padded to two digits
     * for the format string: 125 gives 02 and 05, 45 gives 00 and 45, and 0 gives 00 and 00.
     */
    private String formatLiveDuration(int duration) {

        String liveDuration;

        if (duration == 0) {
            liveDuration = String.format(getResources().getString(R.string.invite_live_duration), "00", "00");

        } else {

            // Positive values under 60 fill only the second slot.
            if (duration / 60 == 0) {
                liveDuration = String.format(getResources().getString(R.string.invite_live_duration),
                        "00", String.valueOf(new DecimalFormat("00").format(duration)));

            } else {
                liveDuration = String.format(getResources().getString(R.string.invite_live_duration),
                        String.valueOf(new DecimalFormat("00").format(duration / 60)),
                        String.valueOf(new DecimalFormat("00").format(duration % 60)));

            }
        }
        return liveDuration;
    }


    private String buildLatestInfo() {

        String info;
        // With no latest broadcast, the no-live text is used. Otherwise status 2 shows the live
        // indicator and the live-now text with the broadcaster's name, and any other status shows
        // the name with its creation time relative to now.
        if (mGroupInvitationInfo.latest_bc_info() == null) {
            info = getResources().getString(R.string.invite_no_live);
        } else {

            BcRecord bcRecord = mGroupInvitationInfo.latest_bc_info();

            if (bcRecord.status() == 2) {
                isLivingView.setVisibility(View.VISIBLE);
                info = String.format(getResources().getString(R.string.invite_live_now), bcRecord.user().name());

            } else {
                info = String.format(getResources().getString(R.string.invite_live_before),
                        bcRecord.user().name(),
                        TimeUtils.getRecentDate(ZonedDateTime.now(), bcRecord.created_at()));
            }
        }

        return info;
    }

    /**
     * 显示支付对话框
     */
    private void showPayDialog() {
        // The dialog is shown at once; its custom view supplies the pay button and the close icon
        // wired below.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_group_invite_pay, false).show();
        Button payStyle = dialog.getCustomView().findViewById(R.id.dialog_group_invite_pay_ali);
        ImageView close = dialog.getCustomView().findViewById(R.id.dialog_group_pay_close);

        payStyle.setOnClickListener(PayClickListener.create(this, dialog));
        close.setOnClickListener(FragmentClickListener.create(dialog));
    }

    /**
     * Starts the progress indicator, asks the presenter for a pay order for this group and cancels
     * the dialog at once; the presenter answers through showPayOrder, or through hideLoading,
     * which shows the order-failure toast.
     */
    void onPayClicked(MaterialDialog dialog, View view) {
        showProgress();
        presenter.createPayOrder(2, group.id());
        dialog.cancel();
    }

    /**
     * Static, since closing needs only the dialog.
     */
    static void onPayDialogCloseClicked(MaterialDialog dialog, View view) {
        dialog.cancel();
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_group_invite;
    }

    private PayOrder payOrder;

    @Override public void showPayOrder(PayOrder payOrder) {
        stopProgress(true);
        // Kept so onActivityResult can pass the order id to sendInvitation once payment succeeds.
        this.payOrder = payOrder;
        // The charge is serialized with Gson into the JSON string that the Pingpp payment call
        // takes.
        Pingpp.createPayment(this, gson.toJson(payOrder.charge()));
    }

    @Override public void hideLoading() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.group_invite_create_pay_order_fail);
    }

    /**
     * Confirms membership with a toast and moves the button to the joined state.
     */
    @Override public void showPaySuccess() {
        stopProgress(true);
        ToastUtils.showShortToast(R.string.group_invite_user_is_in);
        resetJoinedState();
    }

    /**
     * Uses overdueTipView and confirmButton, which exist only in the others layout.
     */
    private void resetJoinedState() {
        overdueTipView.setVisibility(View.INVISIBLE);
        confirmButton.setText(getString(R.string.group_in_had_join));
        confirmButton.setTag(TAG_JOINED);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results skip this handling and only reach super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息

                    // Proceeds only on a success result with an order recorded by showPayOrder;
                    // the invitation is then sent with the inviter uid, the order id and the
                    // invitation code.
                    if (TextUtils.equals("success", result) && payOrder != null) {
                        showProgress();
                        presenter.sendInvitation(group, mGroupInvitationInfo.from_user().uid(), payOrder.id(), mInvitationCode);
                    } else {
                        // The wx_app_not_installed error gets the not-installed toast; every other
                        // non-success result is reported as canceled.
                        if (TextUtils.equals(errorMsg, "wx_app_not_installed"))
                            ToastUtils.showShortToast(R.string.login_wx_not_installed);
                        else ToastUtils.showShortToast(R.string.pay_canceled);
                    }
                    // Cleared after every pay result so a later result cannot reuse this order.
                    payOrder = null;
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void showInvitationSent() {
        stopProgress(true);
        resetJoinedState();
    }

    /**
     * Ends the progress without success and shows the group-full hint.
     */
    @Override
    public void showLoading() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.invite_into_group_full_hint);
    }

    @Override
    public void showEmpty() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.group_invite_join_fail);
    }

    /**
     * Receives the owner name and writes it after a fixed label into ownerNameView.
     */
    @Override
    public void showError(String name) {
        ownerNameView.setText("群主：" + name);
    }

    @Override
    public void finishView() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.group_invite_invalid_tip);
    }
}
