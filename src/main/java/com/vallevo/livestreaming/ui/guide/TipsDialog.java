/*
 * Shows a short tip in a speech-bubble dialog placed relative to a given view, and has it dismiss
 * itself after three seconds. showAbove and showBelow build the dialog with TipsDialogAutoBundle
 * arguments, a dimension id and a string id. They merge location arguments from getLocationArgs
 * into the same Bundle and then show the dialog. onCreate restores the two fields with
 * AutoBundle.bind before onViewCreated sizes the bubble arrow and sets the text. The dismiss timer
 * is armed in onResume and disarmed in onPause.
 */
package com.vallevo.livestreaming.ui.guide;

import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.bl.BubbleLayout;
import com.github.piasy.dialogfragmentanywhere.BaseDialogFragment;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.livestreaming.R;

public class TipsDialog extends BaseDialogFragment {

  private static final String TAG = "TipsDialog";
  private static final int DISPLAY_DURATION_MS = 3000;

  /**
   * A single Runnable instance is kept so that removeCallbacks in onPause matches the exact object
   * posted in onResume; a fresh lambda there would not be removed.
   */
  private final Runnable mDismissRunnable = () -> dismiss();

  @BindView(R.id.mBubbleLayout)
  BubbleLayout mBubbleLayout;
  @BindView(R.id.mTvTipContent)
  TextView mTvTipContent;

  /**
   * Holds a dimension resource id, not pixels; getWidth() and the bubble arrow resolve it to
   * pixels.
   */
  @AutoBundleField int mWidth;
  /**
   * String resource id of the tip text, passed straight to setText in onViewCreated.
   */
  @AutoBundleField int mTip;

  public static void showAbove(FragmentManager fm, View view, @DimenRes int width, @StringRes int tip) {
    TipsDialog dialog = TipsDialogAutoBundle.createFragmentBuilder(width, tip).build();
    // The third argument here is half the screen width in pixels, for example 540 on a
    // 1080-pixel-wide screen, where showBelow passes 0.
    Bundle location = getLocationArgs(view,
        4,
        view.getResources().getDisplayMetrics().widthPixels / 2,
        0);
    // The location values go into the same arguments Bundle as mWidth and mTip, so the dialog
    // reads all of them from one place when it is created.
    dialog.getArguments().putAll(location);
    dialog.show(fm, TAG);
  }

  public static void showBelow(FragmentManager fm, View view, @DimenRes int width, @StringRes int tip) {
    TipsDialog dialog = TipsDialogAutoBundle.createFragmentBuilder(width, tip).build();
    Bundle location = getLocationArgs(view,
        4,
        0,
        0);
    dialog.getArguments().putAll(location);
    dialog.show(fm, TAG);
  }

  @Override protected int getLayoutRes() {
    return R.layout.tips_dialog;
  }

  @Override protected float getDimAmount() {
    // Zero keeps the screen behind the tip undimmed.
    return 0.0f;
  }

  @Override protected int getWidth() {
    return getResources().getDimensionPixelSize(mWidth);
  }

  @Override protected int getHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills mWidth and mTip from the arguments, which must happen before onViewCreated and
    // getWidth read them.
    AutoBundle.bind(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // The arrow offset is half the resolved width, for example 100 px for a 200 px bubble, so it
    // sits at the middle of the bubble.
    mBubbleLayout.setArrowPosition(
        getResources().getDimensionPixelSize(mWidth) / 2);
    mTvTipContent.setText(mTip);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The auto-dismiss is posted on the view, so it is tied to that view's handler; onPause
    // takes it back, and each resume gives the tip its full time again.
    View view = getView();
    if (view != null) {
      view.postDelayed(mDismissRunnable, DISPLAY_DURATION_MS);
    }
  }

  @Override
  public void onPause() {
    // Removing the pending dismiss here means a paused tip is not dismissed in the background;
    // onResume then starts a full three seconds again.
    View view = getView();
    if (view != null) {
      view.removeCallbacks(mDismissRunnable);
    }
    super.onPause();
  }
}
