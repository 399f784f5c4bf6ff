/*
 * Shows a viewer the new publisher's avatar and name and runs a countdown between COUNTDOWN_START
 * and COUNTDOWN_END. When the countdown ends, the hosting activity, which must implement
 * TransferView, is told the transfer succeeded. The callback is dropped in onDestroyView, so a
 * countdown still running when the view goes away reports nothing.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

/**
 * Shown to the viewers once the live has been handed over: the new publisher and a countdown
 * until the new stream comes. At the countdown's end the transfer has succeeded and the room
 * removes it.
 */
public class CountdownFragment4Viewers extends Fragment {

    private static final int COUNTDOWN_START = 5;
    private static final int COUNTDOWN_END = 1;

    private CountdownAnimationTextView countdownView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_countdown_4_viewers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // These keys are the same strings TransferringFragment.setTransferArguments writes, so a
        // bundle filled by it serves here too; with no arguments both values stay null.
        String toUserAvatar = args == null ? null : args.getString("ARGS_KEY_TO_USER_AVATAR");
        String toUserName = args == null ? null : args.getString("ARGS_KEY_TO_USER_NAME");
        SimpleDraweeView avatarView = view.findViewById(R.id.mIvToAvatar);
        TextView nameView = view.findViewById(R.id.mTvToName);
        // A null or empty avatar leaves the layout's own image in place.
        if (!TextUtils.isEmpty(toUserAvatar)) {
            avatarView.setImageURI(Uri.parse(toUserAvatar));
        }
        nameView.setText(toUserName);
        countdownView = view.findViewById(R.id.mCountDownAnim);
        // The range and the callback are set before startCountdown, so both are in place before
        // the countdown can end.
        countdownView.setCountRange(COUNTDOWN_START, COUNTDOWN_END);
        countdownView.setCountdownCallback(new CountdownAnimationTextView.CountdownCallbackAdapter() {
            @Override
            public void onCountdownEnd() {
                super.onCountdownEnd();
                ((TransferView) getActivity()).screenTransferSuccess();
            }
        });
        countdownView.startCountdown();
    }

    @Override
    public void onDestroyView() {
        if (countdownView != null) {
            // Clearing the callback keeps onCountdownEnd from calling getActivity() after the view
            // is gone, when the fragment may no longer be attached.
            countdownView.setCountdownCallback(null);
            countdownView = null;
        }
        super.onDestroyView();
    }
}
