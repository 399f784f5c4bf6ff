/*
 * Collects how many lucky-money packets to send and their total amount, and enables confirm only
 * when the pair passes validateInput. Both inputs feed one combineLatest stream. Each pair is
 * turned into a STATE_ code, and the subscriber on the main thread turns that code into button
 * state, text colors and a hint. Confirm parses both fields, sends them to the SubmitListener,
 * which must be set before onCreate, and dismisses. Close only dismisses. The click and text
 * subscriptions are registered with addSubscription.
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

import com.jakewharton.rxbinding.widget.RxTextView;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.input.DecimalInputFilter;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class GiveLuckyMoneyStep1DialogFragment extends BaseDialogFragment {

  private static final int DIALOG_WIDTH_DP = 250;
  private static final int DIALOG_HEIGHT_DP = 309;

  /**
   * Limits checked by validateInput: at most 100 packets, a total of at most 500000, and an
   * average per packet between 1 and 20000 inclusive, in the unit returned by Money.parseMoney.
   */
  private static final int MAX_COUNT = 100;

  private static final int MAX_TOTAL_AMOUNT = 500000;

  private static final int MAX_AVERAGE_AMOUNT = 20000;

  private static final int MIN_AVERAGE_AMOUNT = 1;

  /**
   * Result codes of validateInput; the subscriber below maps each code to a UI state.
   */
  static final int STATE_COUNT_ZERO = 1;

  static final int STATE_COUNT_TOO_LARGE = 2;

  static final int STATE_AMOUNT_INVALID = 3;

  static final int STATE_AVERAGE_TOO_HIGH = 4;

  static final int STATE_AVERAGE_TOO_LOW = 5;

  static final int STATE_AMOUNT_ZERO = 6;

  static final int STATE_COUNT_UNUSED = 7;

  static final int STATE_EMPTY = 8;

  static final int STATE_VALID = 9;

  static final int STATE_ERROR = 10;

  /**
   * Marks ints and Integers that carry one of the STATE_ codes.
   */
  private @interface LuckyMoneyState {

  }

  public interface SubmitListener {
    /**
     * Receives the packet count and the total amount parsed by Money.parseMoney.
     */
    void onLuckyMoneySubmitted(int number, int amount);
  }

  @Inject
  Resources resources;

  private ImageButton closeButton;

  private EditText countInput;

  private EditText amountInput;

  private TextView hintText;

  private TextView confirmButton;

  private GiveLuckyMoneyStep1DialogFragment.SubmitListener listener;

  public void setListener(GiveLuckyMoneyStep1DialogFragment.SubmitListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (listener == null) {
      throw new IllegalArgumentException("mGiveLuckyMoneyStep1Listener can not be null");
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The keyboard opens on the count field, the first field to fill.
    KeyboardUtils.showSoftInput2(countInput);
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
    return R.layout.ui_give_lucky_money_step1_dialog_layout;
  }

  @Override
  protected int getDialogWidth() {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, resources.getDisplayMetrics());
  }

  @Override
  protected int getDialogHeight() {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP, resources.getDisplayMetrics());
  }

  @Override
  protected void initViews(final View root) {
    closeButton = (ImageButton) ButterKnife.findById(root, R.id.mIbClose);
    countInput = (EditText) ButterKnife.findById(root, R.id.mEtNumber);
    amountInput = (EditText) ButterKnife.findById(root, R.id.mEtAmount);
    hintText = (TextView) ButterKnife.findById(root, R.id.mTvBonusAmountHint);
    confirmButton = (TextView) ButterKnife.findById(root, R.id.mTvConfirm);

    amountInput.setFilters(new InputFilter[] { new DecimalInputFilter(5, 1, 2, 2) });
    // Three characters allow at most 999, so counts above 100 are caught by validateInput rather
    // than by the filter.
    countInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });

    // combineLatest emits only once both fields have emitted; RxTextView.textChanges emits the
    // current text on subscribe, so a first state is computed at once, then again on every edit of
    // either field.
    addSubscription(Observable.combineLatest(RxTextView.textChanges(countInput), RxTextView.textChanges(amountInput), new Func2<CharSequence, CharSequence, Integer>() {
      @Override
      public Integer call(CharSequence charSequence, CharSequence charSequence2) {
        return validateInput(charSequence, charSequence2);
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
      @Override
      public void call(@LuckyMoneyState Integer state) {
        switch (state) {
          // Only STATE_VALID enables confirm. The two average cases change only the hint, so the
          // field colors stay as the previous state left them.
          case STATE_EMPTY:
          case STATE_ERROR:
            confirmButton.setEnabled(false);
            break;
          case STATE_VALID:
            confirmButton.setEnabled(true);
            countInput.setTextColor(resources.getColor(R.color.black));
            amountInput.setTextColor(resources.getColor(R.color.black));
            hintText.setVisibility(View.INVISIBLE);
            break;
          case STATE_AMOUNT_ZERO:
            confirmButton.setEnabled(false);
            amountInput.setTextColor(resources.getColor(R.color.black));
            hintText.setVisibility(View.INVISIBLE);
            break;
          case STATE_COUNT_ZERO:
            confirmButton.setEnabled(false);
            countInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            // When the count is bad, the amount is colored by its own limit check, so a too-large
            // amount is flagged at the same time.
            if (isAmountWithinLimit(amountInput.getText().toString())) {
              amountInput.setTextColor(resources.getColor(R.color.black));
            } else {
              amountInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            }
            hintText.setText(R.string.give_lucky_money_zero_number_hint);
            hintText.setVisibility(View.VISIBLE);
            break;
          case STATE_COUNT_TOO_LARGE:
            confirmButton.setEnabled(false);
            countInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            if (isAmountWithinLimit(amountInput.getText().toString())) {
              amountInput.setTextColor(resources.getColor(R.color.black));
            } else {
              amountInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            }
            hintText.setText(R.string.give_lucky_money_max_number_hint);
            hintText.setVisibility(View.VISIBLE);
            break;
          case STATE_AMOUNT_INVALID:
            confirmButton.setEnabled(false);
            countInput.setTextColor(resources.getColor(R.color.black));
            amountInput.setTextColor(resources.getColor(R.color.bonus_input_text_warning_color));
            hintText.setText(R.string.bonus_amount_hint);
            hintText.setVisibility(View.VISIBLE);
            break;
          case STATE_AVERAGE_TOO_HIGH:
            confirmButton.setEnabled(false);
            hintText.setText(R.string.give_lucky_money_too_much_average_hint);
            hintText.setVisibility(View.VISIBLE);
            break;
          case STATE_AVERAGE_TOO_LOW:
            confirmButton.setEnabled(false);
            hintText.setText(R.string.give_lucky_money_too_less_average_hint);
            hintText.setVisibility(View.VISIBLE);
            break;
          case STATE_COUNT_UNUSED:
            confirmButton.setEnabled(false);
            countInput.setTextColor(resources.getColor(R.color.black));
            hintText.setVisibility(View.INVISIBLE);
            break;
          default:
            break;
        }
      }
    }, RxUtils.IgnoreErrorProcessor));

    bindClick(closeButton, new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        dismissWhenResumed();
      }
    });

    bindClick(confirmButton, new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Confirm is enabled only in STATE_VALID, where both fields have already parsed, so these
        // parses repeat values that were already checked.
        listener.onLuckyMoneySubmitted(Integer.parseInt(countInput.getText().toString()),Money.parseMoney(amountInput.getText().toString()));
        dismissWhenResumed();
      }
    });
  }

  /**
   * Wraps the view's click stream in a subscription registered with addSubscription, with errors
   * passed to the same processor as the text stream.
   */
  private void bindClick(View view, Action1<Void> onClick) {
    addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view).subscribe(onClick, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  protected void releaseViews() {
    closeButton = null;
    countInput = null;
    amountInput = null;
    hintText = null;
    confirmButton = null;
  }

  /**
   * Checks the count first and the amount second, and the average only when both are filled and in
   * range. For example, a count of 10 and an amount of 300000 gives an average of 30000, which is
   * STATE_AVERAGE_TOO_HIGH; a count of 100 and an amount of 50 gives 0.5, which is
   * STATE_AVERAGE_TOO_LOW; both fields empty gives STATE_EMPTY.
   */
  @LuckyMoneyState
  static int validateInput(CharSequence number, CharSequence amount) {
    int state;
    try {
      boolean numberEmpty = TextUtils.isEmpty(number);
      boolean amountEmpty = TextUtils.isEmpty(amount);
      if (numberEmpty && amountEmpty) {
        state = STATE_EMPTY;
      } else if (numberEmpty) {
        // With only the amount filled: above the limit gives STATE_AMOUNT_INVALID, 0 gives
        // STATE_EMPTY, and any other value gives STATE_AMOUNT_ZERO.
        int value = Money.parseMoney(amount.toString());
        if (value > MAX_TOTAL_AMOUNT) {
          state = STATE_AMOUNT_INVALID;
        } else if (value == 0) {
          state = STATE_EMPTY;
        } else {
          state = STATE_AMOUNT_ZERO;
        }
      } else if (amountEmpty) {

        int value = Integer.parseInt(number.toString());
        // With only the count filled: 0 or less is STATE_COUNT_ZERO, above 100 is
        // STATE_COUNT_TOO_LARGE, and otherwise STATE_COUNT_UNUSED.
        state = value <= 0 ? STATE_COUNT_ZERO : (value > MAX_COUNT ? STATE_COUNT_TOO_LARGE : STATE_COUNT_UNUSED);
      } else {

        int totalNumber = Integer.parseInt(number.toString());
        if (totalNumber <= 0) {
          state = STATE_COUNT_ZERO;
        } else if (totalNumber > MAX_COUNT) {
          state = STATE_COUNT_TOO_LARGE;
        } else {
          int totalAmount = Money.parseMoney(amount.toString());
          if (totalAmount > MAX_TOTAL_AMOUNT) {
            state = STATE_AMOUNT_INVALID;
          } else if (totalAmount == 0) {
            // A valid count with an amount of 0 gives the same state as a count with no amount.
            state = STATE_COUNT_UNUSED;
          } else {
            // Float division keeps the fraction; 200001 over 10 is 20000.1, which fails the limit,
            // while integer division would give 20000 and pass.
            float average = totalAmount / (float) totalNumber;
            if (average > MAX_AVERAGE_AMOUNT) {
              state = STATE_AVERAGE_TOO_HIGH;
            } else if (average < MIN_AVERAGE_AMOUNT) {
              state = STATE_AVERAGE_TOO_LOW;
            } else {
              state = STATE_VALID;
            }
          }
        }
      }
    } catch (IllegalArgumentException e) {
      state = STATE_ERROR;
    }

    return state;
  }

  /**
   * Text that Money.parseMoney rejects counts as outside the limit, so the amount field is colored
   * as a warning.
   */
  private boolean isAmountWithinLimit(CharSequence amount) {
    boolean result = false;
    try {
      result = Money.parseMoney(amount.toString()) <= MAX_TOTAL_AMOUNT;
    } catch (IllegalArgumentException e) {
      result = false;
    }
    return result;
  }
}
