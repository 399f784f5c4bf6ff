/*
 * Dialog that shows a received pack and lets the user open it. Its arguments choose the starting
 * state in bindViews: already opened shows the stored amount, still available wires the unpack
 * button, and nothing left shows an empty message. Tapping unpack spins the button, swaps its
 * image after 125 ms and asks the presenter to snatch. The presenter answers through showAmount,
 * setSnatchEnabled or a failure method, each of which stops the spin. An UnpackListener must be
 * set before onCreate, and the host must be RoomActivity, whose component supplies the event bus
 * and the presenter.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseMvpDialogFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusView;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.LuckyMoneyData;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@FragmentWithArgs
public class OpenPackDialogFragment extends BaseMvpDialogFragment<BonusPresenter> implements BonusView{

    /**
     * Dialog size in dp; getWindowWidth and getWindowHeight convert these to pixels.
     */
    private static final int DIALOG_WIDTH_DP = 270;
    private static final int DIALOG_HEIGHT_DP = 360;
    private static final int FULL_ROTATION_DEGREES = 360;
    private static final int ROTATION_DURATION_MS = 500;
    /**
     * Vertical offsets in dp that slide the two pack halves apart when a result is revealed: the
     * upper half moves up and the lower half moves down.
     */
    private static final int ABOVE_HALF_TRANSLATION_DP = -195;
    private static final int BELOW_HALF_TRANSLATION_DP = 130;
    /**
     * Delay between starting the spin and switching the button to its animated image.
     */
    private static final int OPEN_DELAY_MS = 125;
    private static final int HINT_TEXT_SIZE_SP = 16;
    /**
     * Relative text size applied to every character of the formatted amount except the last two.
     */
    private static final float AMOUNT_SIZE_SCALE = 2.69f;
    private static final float DIM_AMOUNT = 0.5f;
    private static final int TEXT_SIZE_UNIT_SP = TypedValue.COMPLEX_UNIT_SP;
    /**
     * Type that newInstance always passes; onUnpackClicked and onCloseClicked hand the stored type
     * on to the presenter.
     */
    static final int TYPE_LUCKY_MONEY = 1;
    @Arg
    int type;
    @Arg
    String avatarUrl;
    @Arg
    String username;
    @Arg
    boolean hasSnatched;
    @Arg
    int gotAmount;
    @Arg
    String gotContent;
    @Arg
    boolean hasRemaining;
    @Arg
    long roomId;
    @Arg
    long bcid;
    @Arg
    long id;
    @Arg
    long playerUid;

    /**
     * Filled by RoomComponent.inject in injectDependencies; getBus returns it, and
     * showLuckyMoneyAmount posts the outgoing message on it.
     */
    @Inject
    EventBus eventBus;

    private ImageButton closeButton;
    private SimpleDraweeView avatarView;
    private TextView usernameView;
    private TextView hintView;
    private TextView wishView;
    private TextView gotAmountView;
    private TextView gotContentView;
    private ImageView unpackView;
    private ImageView aboveHalfView;
    private ImageView belowHalfView;

    /**
     * Cached in onCreate; getWindowWidth, getWindowHeight and the result views read it, so
     * onCreate must have run before any of them.
     */
    private Resources resources;
    /**
     * Built once per instance in onCreate and reused for every tap on the unpack button.
     */
    private FlipAnimation rotateAnimation;
    /**
     * Receives the completion and close notifications; onCreate throws if it is still null.
     */
    private UnpackListener unpackListener;

    /**
     * Always builds a pack of type TYPE_LUCKY_MONEY with an empty gotContent; any other type must
     * go through OpenPackDialogFragmentBuilder directly.
     */
    public static OpenPackDialogFragment newInstance(@NonNull String avatarUrl, long bcid, int gotAmount, boolean hasRemaining, boolean hasSnatched, long id, long playerUid, long roomId, @NonNull String username) {
        return OpenPackDialogFragmentBuilder.newInstance(avatarUrl, bcid, gotAmount, "", hasRemaining, hasSnatched, id, playerUid, roomId, TYPE_LUCKY_MONEY,username);
    }

    /**
     * Must be called before the fragment's onCreate runs, otherwise onCreate throws
     * IllegalArgumentException.
     */
    public void setUnpackListener(UnpackListener listener) {
        unpackListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (unpackListener == null)
            throw new IllegalArgumentException("mUnpackLuckyMoneyListener can not be null");

        resources = getResources();
        rotateAnimation = new FlipAnimation(0.0f, 0.0f, 0.0f, FULL_ROTATION_DEGREES, 0.0f, 0.0f);
        rotateAnimation.setDuration(ROTATION_DURATION_MS);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The animation repeats without end, so the spin continues until a result or failure
        // method calls clearAnimation.
        rotateAnimation.setRepeatCount(Animation.INFINITE);

    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        Activity activity = getActivity();
        // Only RoomActivity provides the component, so any other host fails here instead of
        // leaving eventBus and presenter null.
        if (activity instanceof RoomActivity) {
            RoomComponent component = ((RoomActivity) activity).getComponent();
            component.inject(this);
            presenter = component.bonusPresenter();
        } else {
            throw new IllegalStateException("The parent activity must be RoomActivity");
        }
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.ui_unpack_lucky_monry_dialog_layout;
    }

    @Override
    protected int getWindowWidth() {
        // applyDimension converts dp to pixels and the cast truncates the fraction: for example,
        // 270 dp at density 1.5 gives 405 px, and at density 2.625 it gives 708.75, which is
        // returned as 708.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP, resources.getDisplayMetrics());
    }

    @Override
    protected int getWindowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP, resources.getDisplayMetrics());
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    /**
     * This override and isBackPressAllowed both return false, turning off outside-touch cancel and
     * back press as far as the base class uses them.
     */
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackPressAllowed() {
        return false;
    }

    @Override
    protected void bindViews(View view) {

        closeButton = ButterKnife.findById(view, R.id.mIbClose);
        avatarView = ButterKnife.findById(view, R.id.mAvatar);
        avatarView.setImageURI(Uri.parse(avatarUrl));
        usernameView = ButterKnife.findById(view, R.id.mTvUsername);
        usernameView.setText(username);
        hintView = ButterKnife.findById(view, R.id.mTvHint);
        wishView = ButterKnife.findById(view, R.id.mTvWish);
        gotAmountView = ButterKnife.findById(view, R.id.mTvGotAmount);
        gotContentView = ButterKnife.findById(view, R.id.mTvGotContent);
        unpackView = ButterKnife.findById(view, R.id.mIvUnpack);
        aboveHalfView = ButterKnife.findById(view, R.id.mIvLuckyMoneyAboveHalf);
        belowHalfView = ButterKnife.findById(view, R.id.mIvLuckyMoneyBelowHalf);

        aboveHalfView.setImageResource(R.drawable.iv_lucky_money_above_half);
        belowHalfView.setImageResource(R.drawable.iv_lucky_money_below_half);
        hintView.setText(R.string.unpack_lucky_money_hint);


        // The close button is wired in every starting state.
        listenOnClick(closeButton, CloseClickAction.create(this));

        // hasSnatched is checked first. For example, hasSnatched=false with hasRemaining=true
        // wires the unpack tap, while false with false hides the button and shows the empty text.
        // hasSnatched=true shows gotAmount through the lucky money layout, whatever the type is.
        if (hasSnatched) {
            unpackView.setVisibility(View.GONE);
            showLuckyMoneyAmount(gotAmount);
        } else {
            if (hasRemaining) {
                listenOnClick(unpackView, UnpackClickAction.create(this));
            } else {
                unpackView.setVisibility(View.GONE);
                showLuckyMoneyEmpty();
            }
        }

    }

    /**
     * Notifies the listener first, then asks the presenter to mark the pack by type and id, then
     * dismisses the dialog.
     */
    void onCloseClicked(Void aVoid) {
        unpackListener.onCloseRequested();
        presenter.markSnatched(type, id);
        dismissWhenResumed();
    }

    /**
     * Does three things without waiting between them: starts the spin, schedules the image swap,
     * and sends the snatch request with type, bcid and id.
     */
    void onUnpackClicked(Void aVoid) {
        unpackView.startAnimation(rotateAnimation);
        // switch to the animated image shortly after the spin starts
        addSubscribe(Observable.timer(OPEN_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnpackAnimationAction.create(this), RxUtils.IgnoreErrorProcessor));

        presenter.snatchLuckyMoney(type,bcid,id);
    }

    /**
     * Called by UnpackAnimationAction with the timer's tick value, which this method ignores.
     */
    void showUnpackingAnimation(Long aLong) {
        unpackView.setImageResource(R.drawable.iv_unpack_animated);
    }

    /**
     * EventBus delivers OpenPackDismissEvent here on the main thread, so other code can close the
     * dialog by posting the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(OpenPackDismissEvent event) {
        dismissWhenResumed();
    }

    /**
     * Drops the view references. The view-updating methods below dereference these fields, so they
     * must only run while the view exists.
     */
    @Override
    protected void onViewDestroyed() {
        closeButton = null;
        avatarView = null;
        usernameView = null;
        hintView = null;
        wishView = null;
        gotAmountView = null;
        gotContentView = null;
        unpackView = null;
        aboveHalfView = null;
        belowHalfView = null;
    }

    /**
     * The amount is in hundredths: 250 is shown as 2.5 through money_text_formatter, while 0 or a
     * negative value shows the empty message. Either way the spin stops, the button is hidden and
     * the listener receives onUnpackCompleted.
     */
    @Override
    public void showAmount(int amount) {
        unpackView.clearAnimation();
        unpackView.setVisibility(View.GONE);
        if (amount > 0) {
            showLuckyMoneyAmount(amount);
        } else {
            showLuckyMoneyEmpty();
        }
        unpackListener.onUnpackCompleted();
    }

    /**
     * Ends a gift card unpack: when enabled it shows the gotContent argument, otherwise the empty
     * message. Like showAmount, it stops the spin, hides the button and notifies the listener.
     */
    @Override
    public void setSnatchEnabled(boolean enabled) {
        unpackView.clearAnimation();
        unpackView.setVisibility(View.GONE);
        if (enabled) {
            showGotContent(gotContent);
        } else {
            showGiftCardEmpty();
        }
        unpackListener.onUnpackCompleted();
    }

    /**
     * Stops the spin, restores the still image and shows a message dialog; dismissing that dialog
     * closes this fragment through GiftCardFailDismissListener. The listener's onUnpackCompleted
     * is not called on this path.
     */
    @Override
    public void showGiftCardUnpackFailed() {
        unpackView.clearAnimation();
        unpackView.setImageResource(R.drawable.iv_unpack);

        new MaterialDialog.Builder(getContext())
                .content(R.string.unpack_gift_card_fail_hint)
                .positiveText(R.string.text_i_know).dismissListener(GiftCardFailDismissListener.create(this)).show();
    }

    void onGiftCardFailDismissed(DialogInterface dialog) {
        dismissWhenResumed();
    }

    /**
     * Follows the gift card failure flow, but uses the lucky money message and
     * LuckyMoneyFailDismissListener.
     */
    @Override
    public void showLuckyMoneyUnpackFailed() {
        unpackView.clearAnimation();
        unpackView.setImageResource(R.drawable.iv_unpack);

        new MaterialDialog.Builder(getContext())
                .content(R.string.unpack_lucky_money_fail_hint)
                .positiveText(R.string.text_i_know).dismissListener(LuckyMoneyFailDismissListener.create(this)).show();
    }

    void onLuckyMoneyFailDismissed(DialogInterface dialog) {
        dismissWhenResumed();
    }

    /**
     * Slides the halves apart by -195 dp and +130 dp (at density 2 that is -390 px and 260 px),
     * restyles the name and hint, and shows the text content.
     */
    private void showGotContent(String content) {
        aboveHalfView.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ABOVE_HALF_TRANSLATION_DP, getResources().getDisplayMetrics())).start();
        belowHalfView.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BELOW_HALF_TRANSLATION_DP, getResources().getDisplayMetrics())).start();
        usernameView.setTextColor(resources.getColor(R.color.dark_black));
        hintView.setTextSize(TEXT_SIZE_UNIT_SP, HINT_TEXT_SIZE_SP);
        hintView.setTextColor(Color.parseColor("#FF999999"));
        hintView.setText(R.string.unpack_lucky_money_wish);
        gotContentView.setText(content);
        gotContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same reveal steps as showGotContent, then shows the amount and posts a
     * SendMessageEvent for the room. Every call sends the message, including the hasSnatched path
     * in bindViews.
     */
    private void showLuckyMoneyAmount(int amount) {
        aboveHalfView.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ABOVE_HALF_TRANSLATION_DP, getResources().getDisplayMetrics())).start();
        belowHalfView.animate().translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BELOW_HALF_TRANSLATION_DP, getResources().getDisplayMetrics())).start();
        usernameView.setTextColor(resources.getColor(R.color.dark_black));
        hintView.setTextSize(TEXT_SIZE_UNIT_SP, HINT_TEXT_SIZE_SP);
        hintView.setTextColor(Color.parseColor("#FF999999"));
        hintView.setText(R.string.unpack_lucky_money_wish);
        // amount / 100f turns hundredths into a float, so 1234 becomes 12.34f. The span ends at
        // length - 2, so the formatted text must have at least two characters or setSpan throws.
        String amountText = String.format(resources.getString(R.string.money_text_formatter), amount / 100f);
        Spannable spannableAmount = new SpannableString(amountText);
        // enlarge all but the last two characters
        spannableAmount.setSpan(new RelativeSizeSpan(AMOUNT_SIZE_SCALE), 0, amountText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gotAmountView.setText(spannableAmount);
        gotAmountView.setVisibility(View.VISIBLE);

        // The message carries only the pack id, under the type string "snatch_red_envelope".
        Message<LuckyMoneyData> mg = new Message<>("snatch_red_envelope", new LuckyMoneyData(id));

        // Multicast to roomId and bcid, tagged with the current user's uid, name and avatar taken
        // from ValleVoApp.
        eventBus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId,bcid, ValleVoApp.selfUid(),ValleVoApp.selfName(),ValleVoApp.selfAvatar(),mg)));
    }

    /**
     * INVISIBLE rather than GONE keeps the hint's space so the layout doesn't shift; the empty
     * text goes in wishView instead.
     */
    private void showGiftCardEmpty() {
        hintView.setVisibility(View.INVISIBLE);
        wishView.setText(R.string.unpack_gift_card_empty_hint);
    }

    private void showLuckyMoneyEmpty() {
        hintView.setVisibility(View.INVISIBLE);
        wishView.setText(R.string.unpack_lucky_money_empty_hint);
    }

    /**
     * Marker event with no fields; when EventBus delivers it to onDismissEvent, the dialog closes.
     */
    public static class OpenPackDismissEvent {

    }

    /**
     * onUnpackCompleted follows only showAmount and setSnatchEnabled; onCloseRequested follows
     * only the close button.
     */
    public interface UnpackListener {
        void onUnpackCompleted();

        void onCloseRequested();
    }

}
