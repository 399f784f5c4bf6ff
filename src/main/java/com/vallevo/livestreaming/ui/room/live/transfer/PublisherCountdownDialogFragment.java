/*
 * Small undimmed dialog that plays a 5-to-1 CountdownAnimationTextView countdown and dismisses
 * itself when the countdown ends.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.View;

import butterknife.ButterKnife;

import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;

/**
 * Show a countdown dialog.
 */
public class PublisherCountdownDialogFragment extends BaseDialogFragment {
    /**
     * Used for both width and height, giving a square 94 dp window.
     */
    private static final int DIALOG_SIZE_DP = 94;
    /**
     * At 10 ticks of 100 ms per number, counting 5 down to 1 takes about 5 s before onCountdownEnd
     * fires.
     */
    private static final int COUNTDOWN_START = 5;
    private static final int COUNTDOWN_END = 1;

    private CountdownAnimationTextView countdownView;

    @Override
    protected void injectDependencies() {
        // No dependencies.
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_publisher_countdown;
    }

    @Override
    protected int getWindowWidth() {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DIALOG_SIZE_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getWindowHeight() {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DIALOG_SIZE_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        // No dimming behind the dialog, so the content underneath stays fully visible.
        return 0f;
    }

    @Override
    protected void bindViews(View view) {
        countdownView = ButterKnife.findById(view, R.id.mCountDownAnim);
        // The range and callback must be set before startCountdown, which reads startCount and
        // fires onCountdownStart immediately.
        countdownView.setCountRange(COUNTDOWN_START, COUNTDOWN_END);
        countdownView.setCountdownCallback(new CountdownAnimationTextView.CountdownCallbackAdapter() {
            @Override
            public void onCountdownEnd() {
                super.onCountdownEnd();
                dismissWhenResumed();
            }
        });

        countdownView.startCountdown();
    }

    @Override
    protected void onViewDestroyed() {
        // Clearing the callback means a late end event can no longer dismiss the dialog once the
        // view is gone.
        countdownView.setCountdownCallback(null);
        countdownView = null;
    }
}
