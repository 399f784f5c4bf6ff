/*
 * Drives QR-based group joining for an activity. Camera frames or a picture are decoded with
 * RxQrCode, the text is parsed into a ScanResultAction, invitation codes are resolved through
 * GroupApi, and each action is handed to ScanResultDialogs on the main thread. Camera results flow
 * into a shared serialized PublishSubject that is only listened to between startScanning and
 * stopScanning; a resume starts listening, and a pause cancels a pending delayed start. joinGroup
 * sends the join request, while notifyImGroup, onJoined and onJoinError hold its follow-up steps.
 * Subscriptions are registered with the lifecycle base class.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.cameracompat.CameraCompat;
import com.github.piasy.rxqrcode.RxQrCode;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.vallevo.common.base.LifecycleSubscriptions;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.common.utils.io.StringUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.utils.UrlBuilder;

import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import tv.evrovel.im.core.ChatRepository;

public class QrScanHelper extends LifecycleSubscriptions
    implements CameraCompat.ErrorHandler {

  /**
   * Delay, in milliseconds, before the scan restarts when scheduleScan(false) is used.
   */
  private static final int SCAN_DELAY_MS = 1000;
  /**
   * Bound to the main looper, so posted runnables, such as the delayed scan start and the camera
   * error dialog, run on the UI thread whatever thread posts them.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Camera results are published here, and toSerialized makes onNext calls from several threads
   * reach subscribers one at a time. As a PublishSubject it stores nothing, so a result decoded
   * while no scan subscription exists is dropped.
   */
  private final rx.subjects.Subject<Result, Result> resultSubject = rx.subjects.PublishSubject.<Result>create().toSerialized();
  /**
   * A single instance is kept so that handler.removeCallbacks on pause can find and cancel the
   * exact runnable posted by scheduleScan.
   */
  private final Runnable scanRunnable = StartScanningRunnable.create(this);
  private final AppCompatActivity activity;
  private final EventBus eventBus;
  private final GroupApi groupApi;
  private final ChatRepository imClient;
  private final long currentUserId;
  @VisibleForTesting ScanResultDialogs dialogs;
  private Subscription subscription;

  public QrScanHelper(
      com.trello.navi.NaviComponent navi,
      AppCompatActivity activity,
      Bundle savedInstanceState,
      EventBus eventBus,
      GroupApi groupApi,
      ChatRepository imClient,
      boolean enableScan,
      long currentUserId
  ) {
    super(navi);
    this.activity = activity;
    this.eventBus = eventBus;
    this.groupApi = groupApi;
    this.imClient = imClient;
    this.currentUserId = currentUserId;
    this.dialogs = new ScanResultDialogs(
        activity,
        this.eventBus,
        ScheduleScanAction.create(this),
        InviteTripleAction.create(this),
        this.currentUserId
    );
    // With scanning disabled, no camera is opened and no lifecycle hooks are set, which leaves
    // handleScanText and handleInvitationCode as the only ways in.
    if (enableScan) {
      addDestroySubscription(
          RxQrCode.scanFromCamera(savedInstanceState,
              activity.getSupportFragmentManager(),
              R.id.mScannerPreview,
              this
          ).subscribe(resultSubject)
      );
      // Every resume subscribes to resultSubject again, so results are listened to once more;
      // errors on this lifecycle stream are ignored.
      addDestroySubscription(
          com.trello.navi.rx.RxNavi.observe(navi, com.trello.navi.Event.RESUME).subscribe(
              new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                  startScanning();
                }
              }, RxUtils.IgnoreErrorProcessor)
      );
      // A pause only cancels a pending delayed start and leaves an active result subscription in
      // place.
      addDestroySubscription(
          com.trello.navi.rx.RxNavi.observe(navi, com.trello.navi.Event.PAUSE).subscribe(
              new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                  handler.removeCallbacks(scanRunnable);
                }
              }, RxUtils.IgnoreErrorProcessor)
      );
    }
  }

  public void handleScanText(String text) {
    Observable<Result> result = RxQrCode.scanFromPicture(text);
    addDestroySubscription(
        this.subscribeScan(result, false)
    );
  }

  /**
   * Skips decoding and parsing: the code is wrapped as a TextOption, the kind of action that
   * resolveResult looks up through the invitation API, and keeps the caller's action and consent
   * flag.
   */
  public void handleInvitationCode(String invitationCode, int action, boolean userDecision) {
    addDestroySubscription(
        this.subscribeResult(
            action,
            Observable.just(new TextOption(invitationCode)),
            userDecision
        )
    );
  }

  void scheduleScan(boolean immediately) {
    // True runs at once while false waits SCAN_DELAY_MS.
    if (!immediately) {
      handler.postDelayed(scanRunnable, SCAN_DELAY_MS);
    } else {
      scanRunnable.run();
    }
  }

  final void startScanning() {
    subscription = resultSubject.subscribe(ScanResultCallback.create(this), RxUtils.IgnoreErrorProcessor);
    addSubscription(subscription);
  }

  void onQrDecoded(Result result) {
    // Listening stops first, so frames decoded while this result is being handled are not
    // delivered again.
    stopScanning();

    // If no ringtone is available, r is null and play() throws. That failure and any other is
    // printed, and the result is still processed.
    try {
      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      Ringtone r = RingtoneManager.getRingtone(activity, notification);
      r.play();
    } catch (Exception e) {
      e.printStackTrace();
    }

    addDestroySubscription(
        this.subscribeScan(Observable.just(result), false)
    );
  }

  private void stopScanning() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  private Subscription subscribeScan(
      Observable<Result> resultObservable,
      boolean deleteUnuseCache
  ) {
    return this.subscribeResult(
        ScanResultAction.ACTION_JOIN,
        resultObservable
            .map(ScanResultMapper.create(this)),
        deleteUnuseCache
    );
  }

  Subscription subscribeResult(
      final int action,
      Observable<ScanResultAction> actionObservable,
      final boolean deleteUnuseCache
  ) {
    // Upstream work, including the flatMap and any network lookup it starts, runs on the io
    // scheduler. Both callbacks run on the main thread, where dialogs are shown and activities
    // started.
    return actionObservable.flatMap(ChoiceMapper.create(this, action))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(FlagCallback.create(this, deleteUnuseCache),
            ErrorCodeCallback.create(this, action));
  }

  /**
   * Only invitation codes need a lookup: a TextOption becomes the invitation-info request for its
   * code, mapped together with the code and the action. User ids and unknown codes pass through
   * unchanged.
   */
  Observable resolveResult(int action, ScanResultAction entity) {
    if (entity instanceof TextOption) {
      // invitation code
      String invitationCode = ((TextOption) entity).getText();
      return groupApi.getInvitationInfo(invitationCode).map(InviteInfoMapper.create(invitationCode, action));
    } else {
      return Observable.just(entity);
    }
  }

  void dispatch(boolean userDecision, ScanResultAction action) {
    action.handle(dialogs, userDecision);
  }

  void onScanError(int action, Throwable throwable) {
    if (throwable instanceof NotFoundException) {
      // prob. qr code not found
      dialogs.showScannerNotFound();
    } else {
      // Any failure other than zxing's NotFoundException is treated as an API error and narrowed
      // by mapErrorCode. Only the narrowed invitation code shows a dialog: for example, raw 20918
      // maps to 20916 and opens the expired dialog, while results of 0 or 20903 show nothing here.
      int code = dialogs.mapErrorCode(RetrofitUtils.getErrorCode(throwable));
      switch (code) {
        case 20916:
          dialogs.showExpiredDialog(action);
          break;

        default:
          break;
      }
    }
  }

  ScanResultAction parseResult(Result result) {
    String invitationCode = result.getText();
    if (TextUtils.isEmpty(invitationCode)) {
      return new UnknownCodeAction();
    }

    HttpUrl template = HttpUrl.parse("https://share.grouplink.example/g/%s");
    HttpUrl uri = HttpUrl.parse(invitationCode);
    // Only a URL with the same host as the template is accepted; a failed parse also counts as
    // unknown.
    // The app's own user QR codes carry the user link (UrlBuilder), whose host is accepted too.
    if (uri == null || !TextUtils.equals(uri.host(), template.host())
        && !TextUtils.equals(uri.host(), HttpUrl.parse(UrlBuilder.buildUserUrl(0)).host())) {
      return new UnknownCodeAction();
    } else {
      // Examples on an accepted host: path /g/AB12 gives TextOption("AB12"), and /users/42 gives
      // UserIdOption(42). /users/abc throws NumberFormatException and a bare /g throws
      // IndexOutOfBoundsException, and both end as UnknownCodeAction. With a trailing slash, /g/
      // yields an empty second segment and is also unknown.
      try {
        String flag = uri.pathSegments().get(0);
        if (TextUtils.equals(flag, "users")) {
          long userId = Long.parseLong(uri.pathSegments().get(1));
          return new UserIdOption(userId);
        } else if (TextUtils.equals(flag, "g")) {
          String code = uri.pathSegments().get(1);
          if (TextUtils.isEmpty(code)) {
            return new UnknownCodeAction();
          } else {
            return new TextOption(code);
          }
        }
        return new UnknownCodeAction();
      } catch (IndexOutOfBoundsException | NumberFormatException ignored) {
      }
      return new UnknownCodeAction();
    }

  }

  /**
   * Posting to the main-looper handler means the dialog is built on the UI thread, whatever thread
   * reports the error.
   */
  @Override
  public void onError(@CameraCompat.ErrorCode int error) {
    timber.log.Timber.e("Camera preview onError: " + error);
    handler.post(ShowCameraErrorRunnable.create(this));
  }

  void showCameraError() {
    new MaterialDialog.Builder(activity)
        .content(R.string.hint_camera_error)
        .positiveText(R.string.text_good)
        .dismissListener(DialogDismissListener.create(this))
        .show();

  }

  void onCameraErrorDismissed(DialogInterface dialog) {
    ActivityNavigator.navigateToParentOrHome(activity);
  }

  /**
   * The join request uses the invitation's group id together with the code. The success side
   * effect is placed before observeOn, so it runs on the emitting thread; the success and failure
   * callbacks then run on the main thread.
   */
  void joinGroup(
      final int action,
      final String invitationCode,
      final GroupInvitationInfo invitation
  ) {
    addDestroySubscription(
        groupApi.joinGroup(invitation.group().id(), invitationCode)
            .doOnNext(InvitationResultCallback.create(this, invitation))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                InviteSendCallback.create(this, action, invitationCode, invitation),
                InviteFailureCallback.create(this, action, invitation)
            )
    );
  }

  void notifyImGroup(GroupInvitationInfo invitation, Object ignore) {
    // Tells the group that the current user joined on the sender's invitation.
    imClient.sendGroupInvitation(invitation.group().im_group_id(), currentUserId, invitation.from_user().uid());
  }

  void onJoined(int action, String code, GroupInvitationInfo invitation, Object ignore) {
    dialogs.handleAction(action, code, invitation);
  }

  /**
   * Uses the same narrowing as onScanError, but here the kept code 20903 opens the group-full
   * dialog. For example, raw 20905 maps to 20916 and shows the expired dialog, while any unlisted
   * code maps to 0 and shows nothing.
   */
  void onJoinError(int action, GroupInvitationInfo invitation, Throwable throwable) {
    int code = dialogs.mapErrorCode(RetrofitUtils.getErrorCode(throwable));
    switch (code) {
      case 20903:
        dialogs.showGroupFull(action, invitation.group().name());
        break;
      case 20916:
        dialogs.showExpiredDialog(action);
        break;

      default:
        break;
    }
  }
}
