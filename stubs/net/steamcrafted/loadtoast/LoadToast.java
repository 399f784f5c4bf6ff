// Stand-in for LoadToast by code-mc (net.steamcrafted.loadtoast.LoadToast, not served by Maven Central): a
// small progress pill with text shown over the activity's content; success() and error() show a tick or a
// cross in it and hide it shortly after.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadToast {

    private static final long RESULT_SHOWN_MS = 800;

    private final LinearLayout mView;
    private final ProgressBar mProgress;
    private final TextView mResult;
    private final TextView mText;
    private final GradientDrawable mBackground = new GradientDrawable();
    private final ViewGroup mParent;
    private int mTranslationY;

    public LoadToast(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        mView.setPadding(padding, padding / 2, padding, padding / 2);
        mBackground.setColor(0xffffffff);
        mBackground.setCornerRadius(24 * density);
        mView.setBackground(mBackground);
        mProgress = new ProgressBar(context);
        int progressSize = (int) (24 * density);
        mView.addView(mProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
        mResult = new TextView(context);
        mResult.setVisibility(View.GONE);
        mView.addView(mResult);
        mText = new TextView(context);
        mText.setPadding(padding / 2, 0, 0, 0);
        mView.addView(mText);
        mView.setVisibility(View.GONE);
        mParent = context instanceof Activity
                ? (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content)
                : null;
    }

    public LoadToast setText(String message) {
        mText.setText(message);
        return this;
    }

    public LoadToast setTextColor(int color) {
        mText.setTextColor(color);
        mResult.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        mBackground.setColor(color);
        return this;
    }

    public LoadToast setTranslationY(int pixels) {
        mTranslationY = pixels;
        mView.setTranslationY(pixels);
        return this;
    }

    /**
     * The pill just appears here, without the slide-in animation that the library's LoadToast
     * plays when shown.
     */
    public LoadToast show() {
        if (mParent != null && mView.getParent() == null) {
            mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        mView.setTranslationY(mTranslationY);
        mProgress.setVisibility(View.VISIBLE);
        mResult.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        return this;
    }

    public void success() {
        finish("\u2713");
    }

    public void error() {
        finish("\u2717");
    }

    private void finish(String mark) {
        mProgress.setVisibility(View.GONE);
        mResult.setText(mark);
        mResult.setVisibility(View.VISIBLE);
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setVisibility(View.GONE);
                if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
            }
        }, RESULT_SHOWN_MS);
    }
}
