/*
 * Lets the user pick a payment method for a bonus and reports it as a code through PayListener.
 * Tapping the Alipay button sends 2, the WeChat Pay button sends 1, and close sends nothing. The
 * listener must be set before onCreate or onCreate throws, and every click dismisses the dialog.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;

public class GiveBonusStep2DialogFragment extends BaseDialogFragment implements View.OnClickListener {

  private static final int  DIALOG_WIDTH_DP = 250;
  private static final int  DIALOG_HEIGHT_DP = 125;

  /**
   * Receives the chosen method code: 2 for the Alipay button, 1 for the WeChat Pay button.
   */
  public interface PayListener {
    void pay(int paymentMethod);
  }

  private ImageButton closeButton;

  private TextView wePayButton;

  private TextView aliPayButton;

  private GiveBonusStep2DialogFragment.PayListener listener;

  public void setListener(PayListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener lives only in this field, so setListener must come before onCreate.
    if (listener == null) {
      throw new IllegalArgumentException("mGiveBonusStep2Listener can not be null");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    listener = null;
  }

  @Override
  protected void injectDependencies() {

  }

  @Override
  @LayoutRes
  protected int getLayoutId() {
    return R.layout.ui_give_bonus_step2_dialog_layout;
  }

  @Override
  protected int getDialogWidth() {
    // 250 by 125dp, converted to pixels for the screen density.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
  }

  @Override
  protected int getDialogHeight() {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP, getResources().getDisplayMetrics());
  }

  @Override
  protected void initViews(View root) {
    aliPayButton = (TextView) ButterKnife.findById(root, R.id.mTvAliPay);
    wePayButton = (TextView) ButterKnife.findById(root, R.id.mTvWePay);
    closeButton = (ImageButton) ButterKnife.findById(root, R.id.mIvClose);

    closeButton.setOnClickListener(this);
    aliPayButton.setOnClickListener(this);
    wePayButton.setOnClickListener(this);
  }

  @Override
  protected void releaseViews() {
    closeButton.setOnClickListener(null);
    aliPayButton.setOnClickListener(null);
    wePayButton.setOnClickListener(null);
    aliPayButton = null;
    wePayButton = null;
    closeButton = null;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Close has no case, so it reaches dismissWhenResumed without calling pay.
    switch (v.getId()) {
      case R.id.mTvAliPay: {
        listener.pay(2);
        break;
      }
      case R.id.mTvWePay: {
        listener.pay(1);
        break;
      }
      default:
        break;
    }

    // Runs after every click, so the dialog closes once a method has been reported.
    dismissWhenResumed();
  }
}
