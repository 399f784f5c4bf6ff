/*
 * Shows a full-width popup at the top of the screen with the given text. It closes by itself after
 * a delay, on the close button, or after a tap on its body. Its arguments come through
 * TopDownDialogFragmentAutoBundle into the mContent, mUid, mGroupId and mBcId fields. A tap is
 * routed to the host, which must implement TopDownActionListener, to open a one-to-one chat, a
 * group chat or the user's own profile. The pending close is posted on the popup view and
 * cancelled on every way out.
 */
package com.vallevo.livestreaming.ui.notify;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;

public class TopDownDialogFragment extends BaseDialogFragment {

    /**
     * 30,000 ms, so the popup closes by itself after 30 seconds if untouched.
     */
    private static final long DISMISS_DELAY_MS = 30_000L;

    /**
     * Packs the four values of args into the fragment's arguments bundle.
     */
    public static TopDownDialogFragment newInstance(TopDownArgs args) {
       return TopDownDialogFragmentAutoBundle
               .createFragmentBuilder(args.getContent(),args.getUid(),args.getGroupId(), args.getBcId())
               .build();
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.ui_bottom_dialog_fragment;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.popup_window_anim_style);
    }

    @AutoBundleField
    String mContent;

    @AutoBundleField
    long mUid;

    @AutoBundleField
    long mGroupId;

    @AutoBundleField
    long mBcId;

    private View popupHolder;
    private TextView contentView;

    private ImageButton closeButton;


    private Runnable dismissRunnable;


    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initViews(View view) {
        popupHolder = ButterKnife.findById(view, R.id.mPopupWindowHolder);
        contentView = ButterKnife.findById(view, R.id.mTvContent);
        contentView.setText(mContent);
        closeButton = ButterKnife.findById(view, R.id.mIbClose);

        // Kept in a field so the same Runnable can be removed again from the view's queue.
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });

        popupHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupClicked(v);
            }
        });

        // 超时后自动关闭
        popupHolder.postDelayed(dismissRunnable,DISMISS_DELAY_MS);
    }


    void onCloseClicked(View v) {
        popupHolder.removeCallbacks(dismissRunnable);
        dismiss();
    }

    void onPopupClicked(View v) {
        // The uid is checked first, so it wins if both ids are set; with neither set, the tap
        // opens the user's own profile.
        if (mUid != -1) {
            listener.joinImSingleConversation(mUid,mBcId);
        } else if (mGroupId!= -1) {
            listener.joinImGroupConversation(mGroupId,mBcId);
        }else {
            listener.jumpSelfProfile();
        }
        // The timeout is cancelled before dismiss so it cannot call dismiss again later.
        popupHolder.removeCallbacks(dismissRunnable);
        dismiss();
    }

    @Override
    protected void releaseViews() {
        closeButton.setOnClickListener(null);
        popupHolder.setOnClickListener(null);
        // Cancelling here stops the delayed dismiss from running after the views are released.
        popupHolder.removeCallbacks(dismissRunnable);

        popupHolder = null;
        contentView = null;
        closeButton = null;
    }


    TopDownActionListener listener;

    public interface TopDownActionListener {
        void joinImSingleConversation(long uid,long bcId);

        void joinImGroupConversation(long groupId,long bcId);

        void jumpSelfProfile();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement TopDownActionListener, or this cast throws
        // ClassCastException.
        listener = (TopDownActionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
