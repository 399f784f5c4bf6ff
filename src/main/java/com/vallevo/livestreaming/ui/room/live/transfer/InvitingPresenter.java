/*
 * Drives the outgoing-invite panel: showInviting fills rootView's avatar, username and hint views
 * and starts a countdown, and the onInvite methods react to the invitee's reply. Acceptance stops
 * the countdown and passes both users' details to the InvitingCallback. Failure calls onExpired
 * and shows a toast. Expiry shows the expired hint and calls back after HINT_DELAY_MS, and a
 * decline only stops the countdown. The view fields stay null until showInviting runs, so the
 * reply handlers check them before use.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.squareup.picasso.Picasso;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;

public class InvitingPresenter {
    /**
     * Milliseconds the expired hint stays on screen before the delayed callback runs; used both
     * when the countdown ends and in onInviteExpired.
     */
    public final static int HINT_DELAY_MS = 3000;
    /**
     * Countdown length passed to CountdownView.start, in milliseconds (30 seconds).
     */
    private final static int COUNTDOWN_MS = 30000;

    private final String avatarUrl;

    private final String username;

    private final long roomId;

    private final Context context;

    private final View rootView;

    private final InvitingCallback callback;

    /**
     * This and the three view fields below are looked up in showInviting and stay null before it
     * runs.
     */
    private ImageView avatarView;

    private TextView hintView;

    private CountdownView countdownView;

    private TextView usernameView;

    public interface InvitingCallback {

        void onExpired();

        void onAccepted(String selfAvatarUrl, String selfUsername, long selfUid, String avatarUrl, String username, long roomId);

        void onFailed();
    }

    public InvitingPresenter(String avatarUrl, String username, long roomId, Context context, View rootView, InvitingCallback callback) {
        this.avatarUrl = avatarUrl;
        this.username = username;
        this.roomId = roomId;
        this.context = context;
        this.rootView = rootView;
        this.callback = callback;

    }

    public void showInviting() {
        rootView.setVisibility(View.VISIBLE);

        avatarView = ButterKnife.findById(rootView, R.id.mToAvatar);
        Picasso.with(context).load(avatarUrl).into(avatarView);

        hintView = ButterKnife.findById(rootView, R.id.mTvInvitingHint);
        usernameView = ButterKnife.findById(rootView, R.id.mTvToUsername);
        countdownView = ButterKnife.findById(rootView, R.id.mCountDownTimber);

        usernameView.setText(username);

        hintView.setTextColor(context.getResources().getColor(R.color.text_dark_white_c));
        hintView.setText(R.string.inviting_countdown_hint);
        countdownView.start(COUNTDOWN_MS);

        // When the countdown reaches zero, the panel shows the expired hint and then calls
        // onFailed, not onExpired. For example, 30000 ms of countdown plus the 3000 ms hint means
        // onFailed runs about 33 seconds after showInviting.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (hintView != null) {
                    hintView.setTextColor(context.getResources().getColor(R.color.yolo_yellow));
                    hintView.setText(R.string.inviting_expired_hint);

                    hintView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed();

                        }
                    }, HINT_DELAY_MS);
                }


            }
        });

    }

    public void onInviteFailed() {
        if (countdownView != null) {

            countdownView.stop();
        }
        // Reports onExpired rather than onFailed, and shows the failure toast only after that
        // callback returns.
        callback.onExpired();
        ToastUtils.showShortToast(R.string.inviting_fail_hint);

    }

    public void onInviteAccepted(){
        if (countdownView != null) {

            countdownView.stop();
        }
        // The user's own identity is read from ValleVoApp at acceptance time, not at
        // construction.
        callback.onAccepted(ValleVoApp.selfAvatar(), ValleVoApp.selfName(), ValleVoApp.selfUid(), avatarUrl, username, roomId);
    }

    /**
     * Stops the countdown only; no callback runs, and rootView and the hint are left as they are.
     */
    public void onInviteDeclined(){
        if (countdownView != null) {

            countdownView.stop();
        }
    }


    /**
     * Unlike onInviteFailed, this waits HINT_DELAY_MS with the expired hint showing before calling
     * onExpired. If showInviting never ran, hintView is null and no callback fires at all.
     */
    public void onInviteExpired() {
        if (countdownView != null) {
            countdownView.stop();
        }
        if (hintView != null) {
            hintView.setTextColor(context.getResources().getColor(R.color.yolo_yellow));
            hintView.setText(R.string.inviting_expired_hint);

            hintView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onExpired();

                }
            }, HINT_DELAY_MS);
        }
    }

}
