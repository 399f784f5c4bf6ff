/*
 * Runs the give-bonus flow in a live room. A throttled tap on the bonus icon opens the first
 * dialog, and showStep2Dialog stores the chosen value and message. Choosing a payment type then
 * creates a transaction through BroadcastApi, whose charge goes to the view as JSON to start
 * payment. When the payment result is success, the presenter takes the newer of the live state and
 * the invite state to decide whether the recipient is the current publisher. If so, it confirms
 * the transaction and sends a bonus message on the event bus and on WsMessageBus. pendingBonus and
 * pendingRecord carry state between these steps, and each payment result clears them.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.money.TransactionRecord;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.UnpackResult;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.BonusMessage;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BonusPresenter extends SubscriptionPresenter {
    private static final String STEP2_TAG = "GiveBonusStep2DialogFragment";
    private static final String STEP1_TAG = "GiveBonusStep1DialogFragment";
    private final BonusView view;
    private final BaseYoloActivity activity;
    private GiveBonusStep1DialogFragment step1Dialog;
    private GiveBonusStep2DialogFragment step2Dialog;
    /**
     * Request code handled in onActivityResult; results with any other code are ignored.
     */
    private static final int REQUEST_PAY = 1010;

    private final BroadcastApi api;
    /**
     * Holds the constructor's roomUserId argument. It is the id sent to both bonus API calls, the
     * key for the live and invite state lookups, and the second id of the multicast message.
     */
    private final long broadcastId;
    /**
     * Holds the constructor's broadcastId argument, used as the channel of the multicast message
     * and of the SendMessageEvent.
     */
    private final long channelId;
    /**
     * Set by showStep2Dialog and read both when a payment type is chosen and after payment
     * succeeds; while it is null, type selections do nothing.
     */
    private UnpackResult pendingBonus;
    /**
     * Transaction returned by api.bonus, kept until the payment result arrives; its recipient and
     * id decide whether the bonus is confirmed.
     */
    private TransactionRecord pendingRecord;
    private final EventBus eventBus;
    /**
     * Icon click stream, held outside the inherited composite and unsubscribed explicitly in
     * onDestroy.
     */
    private Subscription subscription;
    private final Gson gson;


    public BonusPresenter(
            BonusView bonusView,
            BaseYoloActivity activity,
            View rootView,
            BroadcastApi api,
            Long roomUserId,
            Long broadcastId,
            EventBus eventBus,
            Gson gson) {
        this.view = bonusView;
        this.activity = activity;
        this.api = api;
        this.broadcastId = roomUserId;
        this.channelId = broadcastId;
        this.eventBus = eventBus;
        this.gson = gson;
        ImageView bonusIcon = (ImageView) ButterKnife.findById(rootView, R.id.iv_bonus);
        // throttleFirst passes the first tap and drops further taps for one second, so a burst of
        // taps opens one dialog; errors go to the ignore processor.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(bonusIcon).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS).subscribe(BonusIconClickAction.create(this), RxUtils.IgnoreErrorProcessor);
        bonusIcon.setVisibility(View.VISIBLE);
    }

    void onBonusIconClicked(Void v) {
        showStep1Dialog();
    }

    private void showStep1Dialog() {
        // A new fragment for each tap; the BonusView receives the dialog's callbacks.
        step1Dialog = new GiveBonusStep1DialogFragment();
        step1Dialog.setListener(view);
        activity.safeCommit(activity.getSupportFragmentManager()
                .beginTransaction()
                .add(step1Dialog, STEP1_TAG));
    }

    public void showStep2Dialog(int amount, String msg) {
        step2Dialog = new GiveBonusStep2DialogFragment();
        step2Dialog.setListener(view);
        activity.safeCommit(activity.getSupportFragmentManager()
                .beginTransaction()
                .add(step2Dialog, STEP2_TAG));
        // Stored here so that onBonusTypeSelected and the later payment result can use the value
        // and message.
        pendingBonus = new UnpackResult(amount, msg);
    }


    @Override
    public void onDestroy() {
        // super cancels in-flight API calls first, so their callbacks no longer fire after
        // destruction.
        super.onDestroy();
        // Only dialogs that are still visible are dismissed.
        if (step1Dialog != null && step1Dialog.isVisible()) {
            step1Dialog.dismiss();
            step1Dialog = null;
        }
        if (step2Dialog != null && step2Dialog.isVisible()) {
            step2Dialog.dismiss();
            step2Dialog = null;
        }
        // The click subscription is not in the composite, so it must be cancelled here separately.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void onBonusTypeSelected(int bonusType) {
        if (pendingBonus != null) {
            // Only types 1 and 2 start a transaction and are passed through as paymentType; any
            // other value does nothing and pendingBonus stays set.
            switch (bonusType) {
                case 1:
                    createBonusTransaction(pendingBonus.getValue(), 1);
                    break;
                case 2:
                    createBonusTransaction(pendingBonus.getValue(), 2);
                    break;
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, leaving pendingRecord and
        // pendingBonus in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg");
                    // Success needs both the "success" pay_result and an earlier transaction;
                    // otherwise the error string chooses between the two toasts.
                    if (TextUtils.equals("success", result) && pendingRecord != null) {
                        // Defaults for when neither source has a state. Example: both lookups
                        // return null, so type stays 2 and uid equals getTo_uid; the recipient
                        // check passes, 2 is not excluded, and the bonus is confirmed if
                        // pendingBonus is set.
                        int msgType = 2;
                        long uid = pendingRecord.getTo_uid();
                        LiveStateEvent lm = LiveStateBus.getInstance().getLiveState(broadcastId);
                        TransferState tm = InviteEventCache.getInstance().getLatestByRoom(broadcastId);
                        // 取两者中较新的状态
                        if (lm != null && tm != null) {
                            // The strictly newer state wins and ties go to the invite state.
                            // Example: both created at 5000 ms, so the invite state's type and
                            // publisher are used.
                            if (lm.getCreatedAtMillis() > tm.getCreatedAtMillis()) {
                                msgType = lm.getState();
                                uid = lm.getPublisherUid();
                            } else {
                                msgType = tm.getState();
                                uid = tm.getPublisherUid();
                            }
                        } else if (lm == null) {
                            if (tm != null) {
                                msgType = tm.getState();
                                uid = tm.getPublisherUid();
                            }
                        } else {
                            msgType = lm.getState();
                            uid = lm.getPublisherUid();
                        }
                        // True only when the chosen publisher is the transaction's recipient and
                        // the state is not 3, 105 or 106.
                        boolean isBonusToMe = shouldShowBonusResult2(pendingRecord, msgType, uid);
                        if (isBonusToMe && pendingBonus != null) {
                            // Without pendingBonus, only the success toast is shown.
                            updateBonusTransaction(pendingRecord.getId(), pendingBonus.getText());
                        } else {
                            ToastUtils.showShortToast(R.string.bonus_success);
                        }
                    } else if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                        ToastUtils.showShortToast(R.string.login_wx_not_installed);
                    } else {
                        ToastUtils.showShortToast(R.string.pay_canceled);
                    }

                    // Cleared after any RESULT_OK pay result; the update call already received the
                    // id and text as arguments, so clearing does not affect it.
                    pendingRecord = null;
                    pendingBonus = null;
                    break;
                default:
                    break;
            }
        }
    }

    private void createBonusTransaction(int amount, int paymentType) {
        // Runs on the IO scheduler and delivers on the main thread; the subscription joins the
        // composite so onDestroy cancels it.
        addSubscription(api.bonus(String.valueOf(broadcastId), amount, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionRecord>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure pendingRecord is not set by this call, and the error also
                        // goes to the network error processor.
                        showError("Create TransactionRecord Failed!");
                        RxUtils.NetErrorProcessor.call(e);
                    }

                    @Override
                    public void onNext(TransactionRecord transactionRecord) {
                        handleRecord(transactionRecord);
                    }

                    public void handleRecord(TransactionRecord transactionRecord) {
                        onTransactionRecorded(transactionRecord);
                    }
                }));
    }

    private void updateBonusTransaction(Long recordId, String bonusText) {
        // Sends status argument 1; the bonus message goes out only if the returned record itself
        // reports status 1.
        addSubscription(api.updateBonus(String.valueOf(broadcastId), String.valueOf(recordId), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionRecord>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("Give TransactionRecord Failed!");
                        RxUtils.NetErrorProcessor.call(e);
                    }

                    @Override
                    public void onNext(TransactionRecord transactionRecord) {
                        handleRecord(transactionRecord);
                    }

                    public void handleRecord(TransactionRecord transactionRecord) {
                        // A null record or any other status shows the same text as a network
                        // failure.
                        if (transactionRecord != null && transactionRecord.getStatus() == 1) {
                            // Record id and text come from this method's arguments; the amount
                            // comes from the server's record.
                            Message<BonusMessage> payload = new Message<>("bonus", new BonusMessage(recordId, bonusText, transactionRecord.getAmount()));
                            // The sender is the record's from_uid, with this user's name and
                            // avatar from ValleVoApp.
                            WsMessage ws = WsMessage.createMultiCastMsg(channelId, broadcastId, transactionRecord.getFrom_uid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), payload);
                            SendMessageEvent<WsMessage> sm = new SendMessageEvent<>(channelId, ws);
                            // The same WsMessage is posted to the event bus wrapped for the
                            // channel and published to WsMessageBus.
                            eventBus.post(sm);
                            WsMessageBus.getInstance().publish(ws);
                        } else {
                            showMessage("Give TransactionRecord Failed!");
                        }
                    }
                }));
    }

    private void showMessage(String msg) {
        ToastUtils.showShortText(msg);
    }

    private void showError(String error) {
        ToastUtils.showShortText(error);
    }

    private void onTransactionRecorded(TransactionRecord transactionRecord) {
        // Stored before payment starts so onActivityResult can use it; the charge is serialized
        // with the injected Gson.
        pendingRecord = transactionRecord;
        view.startPayment(gson.toJson(transactionRecord.getCharge()));
    }

    private boolean shouldShowBonusResult2(TransactionRecord transactionRecord, int msgType, long currentShowId) {
        timber.log.Timber.d("shouldShowBonusResult(): " + msgType);
        return transactionRecord != null && currentShowId == transactionRecord.getTo_uid() &&
                msgType != 3 &&
                msgType != 105 &&
                msgType != 106;
    }

    /**
     * One object acts as listener for both dialogs and also starts payment from the charge JSON.
     */
    public interface BonusView extends GiveBonusStep1DialogFragment.BonusListener, GiveBonusStep2DialogFragment.PayListener {

        void startPayment(String chargeJson);
    }
}
