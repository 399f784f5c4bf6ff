/*
 * Confirmation dialog that shows a target user's avatar and name and lets the current user decline
 * or accept a switch to them. Its four fields match the argument keys that
 * RequestSwitchDialogFragmentAutoBundle writes and reads. Both answers go only to the
 * RequestSwitchListener set by the caller: declining just notifies it, while accepting also builds
 * a localized hint naming the target. Either answer then dismisses the dialog.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class RequestSwitchDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final int DIALOG_WIDTH_DP = 270;
    private static final int DIALOG_HEIGHT_DP = 320;

    @AutoBundleField
    long mBcid;
    @AutoBundleField
    long mToUid;
    @AutoBundleField
    String mToUserAvatar;
    @AutoBundleField
    String mToUsername;

    @Inject EventBus eventBus;
    @Inject Resources resources;

    private ImageView avatarView;
    private TextView usernameView;
    private ImageView denyView;
    private ImageView acceptView;

    private RequestSwitchListener requestSwitchListener;

    /**
     * Must be called on each instance before onCreate runs; onCreate throws
     * IllegalArgumentException when no listener has been set.
     */
    public void setRequestSwitchListener(RequestSwitchListener listener) {
        requestSwitchListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (requestSwitchListener == null) {
            throw new IllegalArgumentException("mRequestSwitchListener can not be null");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the listener on detach releases whatever object the caller registered.
        requestSwitchListener = null;
    }

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_request_switch;
    }

    @Override
    protected int getWindowWidth() {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getWindowHeight() {
        // Fixed 320 dp height, e.g. 640 px at density 2.0, rather than wrapping the content.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void bindViews(View view) {
        avatarView = ButterKnife.findById(view, R.id.mFromAvatar);
        Picasso.with(getContext()).load(mToUserAvatar).into(avatarView);
        usernameView = ButterKnife.findById(view, R.id.mInviteUsername);
        usernameView.setText(mToUsername);

        denyView = ButterKnife.findById(view, R.id.mIvDeny);
        denyView.setOnClickListener(this);
        acceptView = ButterKnife.findById(view, R.id.mIvAccept);
        acceptView.setOnClickListener(this);
    }

    @Override
    protected void onViewDestroyed() {
        denyView.setOnClickListener(null);
        acceptView.setOnClickListener(null);
        avatarView = null;
        usernameView = null;
        denyView = null;
        acceptView = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any view other than the two buttons are ignored.
        if (id == R.id.mIvDeny) {
            requestSwitchListener.onSwitchDeclined();

            dismissWhenResumed();
        } else if (id == R.id.mIvAccept) {
            // The target's username is substituted into the invite_confirm_hint_formatter string
            // resource, and the result is passed to the listener together with the broadcast id,
            // uid and avatar.
            String confirmHint = String.format(resources.getString(R.string.invite_confirm_hint_formatter), mToUsername);
            requestSwitchListener.onSwitchConfirmed(mBcid, mToUid, mToUserAvatar, mToUsername, confirmHint);

            dismissWhenResumed();
        }
    }

    /**
     * Callback for the two answers; onSwitchConfirmed receives the dialog's arguments plus the
     * formatted hint.
     */
    public interface RequestSwitchListener {
        void onSwitchConfirmed(long bcid, long uid, String avatar, String username, String confirmHint);
        void onSwitchDeclined();
    }
}
