/*
 * Collects the bonus amount and an optional message, then passes both to a BonusListener. A text
 * watcher re-parses the amount on every edit and enables confirm only when it is above 0 and at
 * most 500000, showing a warning hint and color above the limit. The listener must be set with
 * setListener before onCreate, or onCreate throws. Any click dismisses the dialog; only confirm
 * also reports the values.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.input.DecimalInputFilter;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import javax.inject.Inject;

public class GiveBonusStep1DialogFragment extends BaseDialogFragment implements View.OnClickListener {

  private static final int DIALOG_WIDTH_DP = 250;
  private static final int DIALOG_HEIGHT_DP = 250;

  /**
   * Receives the parsed amount and the message, or a default text if the message was left empty.
   */
  public interface BonusListener {
    void onBonusSubmitted(int amount, String message);
  }

  @Inject
  Resources resources;

  private ImageButton closeButton;

  private EditText amountInput;

  private EditText messageInput;

  private TextView amountHint;

  private TextView confirmButton;

  private BonusListener listener;

  /**
   * Latest successfully parsed amount, written by the text watcher and read on confirm; a parse
   * failure leaves the old value here but disables confirm.
   */
  private int amount = 0;

  public void setListener(BonusListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener is a plain field, not a fragment argument, so setListener has to run before the
    // fragment is created.
    if (listener == null) {
      throw new IllegalArgumentException("mGiveBonusStep1Listener can not be null");
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The keyboard is opened on the amount field so the user can type right away.
    KeyboardUtils.showSoftInput2(amountInput);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    listener = null;
  }

  @Override
  protected void injectDependencies() {
    RoomComponent component = getComponent(RoomComponent.class);
    component.inject(this);
  }

  @Override
  @LayoutRes
  protected int getLayoutId() {
    return R.layout.ui_give_bonus_step1_dialog_layout;
  }

  @Override
  protected int getDialogWidth() {
    // The 250dp square is converted with the injected resources; e.g. at density 3 it is 750px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, resources.getDisplayMetrics());
  }

  @Override
  protected int getDialogHeight() {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP, resources.getDisplayMetrics());
  }

  @Override
  protected void initViews(View root) {
    closeButton = (ImageButton) ButterKnife.findById(root, R.id.mIvClose);
    amountInput = (EditText) ButterKnife.findById(root, R.id.mEtBonusAmount);
    messageInput = (EditText) ButterKnife.findById(root, R.id.mEtBonusMessage);
    amountHint = (TextView) ButterKnife.findById(root, R.id.mTvBonusAmountHint);
    confirmButton = (TextView) ButterKnife.findById(root, R.id.mTvConfirm);

    closeButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);

    // The amount is restricted by DecimalInputFilter and the message is limited to 10 characters.
    amountInput.setFilters(new InputFilter[] { new DecimalInputFilter(5, 1, 2, 2) });
    messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

    amountInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String amountStr = s.toString();

        try {
          amount = Money.parseMoney(amountStr);
          // Three branches: above 500000 shows the hint and warning color; 0 or less only disables
          // confirm and leaves hint and color as they were; anything else clears the warning and
          // enables confirm.
          if (amount > 500000) {
            amountHint.setVisibility(View.VISIBLE);
            amountInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            confirmButton.setEnabled(false);
          } else if (amount <= 0) {
            confirmButton.setEnabled(false);
          } else {
            amountHint.setVisibility(View.INVISIBLE);
            amountInput.setTextColor(resources.getColor(R.color.dark_black));
            confirmButton.setEnabled(true);
          }
        } catch (NumberFormatException ne) {
          confirmButton.setEnabled(false);
        }
      }
    });
  }

  @Override
  protected void releaseViews() {
    closeButton.setOnClickListener(null);
    confirmButton.setOnClickListener(null);
    amountInput.addTextChangedListener(null);
    closeButton = null;
    amountInput = null;
    messageInput = null;
    amountHint = null;
    confirmButton = null;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Only confirm calls the listener; the close button falls to default, and both then dismiss.
    switch (v.getId()) {
      case R.id.mTvConfirm: {
        String message = messageInput.getText().toString();
        // An empty message is replaced by the give_a_bonus_text string, so the listener never
        // receives an empty message.
        if (TextUtils.isEmpty(message)) {
          message = resources.getString(R.string.give_a_bonus_text);
        }
        listener.onBonusSubmitted(amount, message);
        break;
      }
      default:
        break;
    }
    dismissWhenResumed();
  }
}
