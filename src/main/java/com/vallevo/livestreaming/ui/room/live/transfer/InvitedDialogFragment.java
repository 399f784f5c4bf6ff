/*
 * Invitation dialog for a screen transfer. It shows the inviter's avatar and name with a countdown
 * and offers deny and accept buttons. Either answer posts a single-cast switch message for
 * broadcast bcid on the EventBus, carrying refuse_switch or accept_switch. Accepting also closes
 * any open-pack dialog and hands the hosting TransferView the details for the transfer screen.
 * When the countdown runs out, the dialog is dismissed without sending anything. The activity
 * reference is held from onAttach to onDetach, and the views live from bindViews to
 * onViewDestroyed.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.squareup.picasso.Picasso;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@FragmentWithArgs
public class InvitedDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final int DIALOG_WIDTH_DP = 270;

    /**
     * Inviter details (from*), the target uid and the broadcast id, all supplied as fragment
     * arguments.
     */
    @Arg
    String fromAvatarUrl;
    @Arg
    String fromUsername;
    @Arg
    long fromUid;
    @Arg
    long bcid;
    @Arg
    long countdownSeconds;
    @Arg
    long toUid;

    @Inject
    EventBus eventBus;

    private ImageView avatarView;
    private TextView usernameView;
    private CountdownView countdownView;
    private ImageView denyButton;
    private ImageView acceptButton;

    private TransferView controller;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching to any activity that is not a TransferView fails at once with
        // IllegalStateException, so onClick can use controller without a type check.
        if (activity instanceof TransferView) {
            controller = (TransferView) activity;
        } else {
            throw new IllegalStateException(activity.getClass() + "Activity must implement ScreenTransferController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the activity reference keeps the fragment from holding on to a detached
        // activity.
        controller = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_invited;
    }

    @Override
    protected int getWindowWidth() {
        // Converts 270 dp to pixels for the current density; at density 2.0 this is 540 px, with
        // the float result truncated.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // The user must tap deny or accept, or wait for the countdown; tapping outside does not
        // close the dialog.
        return false;
    }

    @Override
    protected void bindViews(View view) {
        avatarView = ButterKnife.findById(view, R.id.mFromAvatar);
        Picasso.with(getContext()).load(fromAvatarUrl).into(avatarView);
        usernameView = ButterKnife.findById(view, R.id.mInviteUsername);
        usernameView.setText(fromUsername);

        countdownView = ButterKnife.findById(view, R.id.mCountDownTimber);
        countdownView.start(countdownSeconds);
        // Expiry only dismisses the dialog; no refuse message is sent.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                dismissWhenResumed();
            }
        });

        denyButton = ButterKnife.findById(view, R.id.mIvDeny);
        denyButton.setOnClickListener(this);
        acceptButton = ButterKnife.findById(view, R.id.mIvAccept);
        acceptButton.setOnClickListener(this);
    }

    @Override
    protected void onViewDestroyed() {
        // Stopping the timer and clearing its end listener keeps onEnd from dismissing after the
        // views are released; nulling the fields lets the destroyed views be collected.
        countdownView.stop();
        countdownView.setOnCountdownEndListener(null);

        denyButton.setOnClickListener(null);
        acceptButton.setOnClickListener(null);

        avatarView = null;
        usernameView = null;
        countdownView = null;
        denyButton = null;
        acceptButton = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvDeny:
                {
                    // The payload pairs the inviter's uid with this user's uid. The message is
                    // addressed on bcid with toUid, this user's identity and the inviter's uid,
                    // then posted as a SendMessageEvent.
                    ScreenTransferData transferData = new ScreenTransferData(fromUid, ValleVoApp.selfUid());
                    Message<ScreenTransferData> msg = new Message<>("refuse_switch", transferData);
                    eventBus.post(new SendMessageEvent(bcid,
                            WsMessage.createSingleCastSwitchMsg(bcid, toUid, ValleVoApp.selfUid(),
                                    fromUid, ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msg)));

                    dismissWhenResumed();
                }
                break;

            case R.id.mIvAccept:
                {
                    ScreenTransferData transferData = new ScreenTransferData(fromUid, ValleVoApp.selfUid());
                    Message<ScreenTransferData> msg = new Message<>("accept_switch", transferData);
                    eventBus.post(new SendMessageEvent(bcid,
                            WsMessage.createSingleCastSwitchMsg(bcid, toUid, ValleVoApp.selfUid(), fromUid,
                                    ValleVoApp.selfName(), ValleVoApp.selfAvatar(), msg)));

                    // Accept sends the reply first, then closes any open-pack dialog, then asks
                    // the activity to show the transfer screen with both users' details and the
                    // avatar view, and only after that dismisses itself.
                    eventBus.post(new OpenPackDialogFragment.OpenPackDismissEvent());

                    controller.showTransferringFragment4NewPublisher(bcid, toUid, fromAvatarUrl, fromUsername, fromUid, ValleVoApp.selfAvatar(), ValleVoApp.selfName(), ValleVoApp.selfUid(), avatarView);

                    dismissWhenResumed();
                }
                break;
        }
    }
}
