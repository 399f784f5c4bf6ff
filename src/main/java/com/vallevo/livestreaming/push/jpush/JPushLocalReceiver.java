/*
 * Handles broadcasts from the JPush SDK. onReceive injects the receiver's dependencies through a
 * new Dagger component on each call. It then either forwards a new registration id to the app for
 * upload or passes a custom message and its extra JSON to handleMessage. handleMessage parses the
 * extra into CustomPushContent and runs the first matching branch. That branch posts EventBus
 * events, clears the contact cache or shows a notification through PushNotifyUtil, and one branch
 * moves its work to an I/O thread.
 */
package com.vallevo.livestreaming.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.net.TokenErrorEvent;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.push.CustomPushContent;
import com.vallevo.livestreaming.push.PushNotifyUtil;
import com.vallevo.livestreaming.push.di.DaggerPushReceiverComponent;
import com.vallevo.livestreaming.ui.home.event.UpdateEvent;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;

import javax.inject.Inject;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 接收极光推送的广播: 注册 id 上报服务器, 自定义消息按类型分发为应用内横幅或系统通知
 */
public class JPushLocalReceiver extends BroadcastReceiver {

    @Inject
    BroadcastRepo broadcastRepo;
    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @Inject
    ContactRepository contactRepository;
    @Inject
    FriendRepo friendRepo;
    @Inject
    GroupRepo groupRepo;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras there is nothing to read, so the broadcast is dropped before injection.
        if (bundle == null) {
            return;
        }
        // Injection runs on every onReceive, so the fields are set before handleMessage reads
        // them.
        DaggerPushReceiverComponent.builder()
                .applicationComponent(ValleVoApp.getInstance().appComponent())
                .build()
                .inject(this);

        String action = intent.getAction();
        // Actions other than these two are ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            ValleVoApp.getInstance().uploadPushRegId(
                    bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID), null);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            handleMessage(context, bundle.getString(JPushInterface.EXTRA_MESSAGE),
                    bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
    }

    /**
     * Injection must already have run, since gson, eventBus and the repos are read here.
     */
    void handleMessage(Context context, String message, String extra) {
        // Pushes that arrive after logout are for the previous account.
        if (TextUtils.isEmpty(ValleVoApp.token()) || TextUtils.isEmpty(extra)) {
            return;
        }
        final CustomPushContent content;
        try {
            // A malformed extra is logged with its text and dropped. Only JsonParseException is
            // caught, so any other exception from parsing reaches the caller.
            content = gson.fromJson(extra, CustomPushContent.class);
        } catch (JsonParseException e) {
            Timber.e(e, "JPushLocalReceiver::handleMessage %s", extra);
            return;
        }
        // Gson.fromJson can return null instead of throwing, for example for input made only of
        // whitespace.
        if (content == null) {
            return;
        }

        // Branches are tested in this order and only the first match runs, so a payload that
        // satisfies two predicates is handled by the earlier one; when no predicate matches,
        // nothing happens.
        if (content.isNewFriends() || content.isNewFriendRequest()) {
            eventBus.post(new UpdateEvent(UpdateEvent.ACTION_FRIENDS));
            PushNotifyUtil.notifyNewFriendMessage(context, eventBus, message);
        } else if (content.isNewContactFriend()) {
            // The matched contacts are stale now; the next visit matches them again.
            contactRepository.saveContactsCache(null);
            PushNotifyUtil.notifyNewFriendMessage(context, eventBus, message);
        } else if (content.isOffline()) {
            // The push is treated like a server token error, so listeners for TokenErrorEvent
            // handle it the same way.
            eventBus.post(new TokenErrorEvent(ErrorCodes.TOKEN_INVALID));
        } else if (content.isNewGroupLive() && content.from_user() != null) {
            String username = friendRepo.usernameOrRemark(content.from_user().uid(),
                    content.from_user().username());
            PushNotifyUtil.notifyImGroupLive(context, eventBus, content.group_id(), content.bc_id(),
                    PushNotifyUtil.getGroupLiveNotifyContent(context, username));
        } else if (content.isSingleLive() && content.from_user() != null) {
            String username = friendRepo.usernameOrRemark(content.from_user().uid(),
                    content.from_user().username());
            PushNotifyUtil.notifyImSingleLive(context, eventBus, content.from_user().uid(),
                    content.bc_id(), PushNotifyUtil.getSingleLiveNotifyContent(context, username));
        } else if (content.isVerifyStatus()) {
            PushNotifyUtil.notifyVerifyStatus(context, eventBus, message);
        } else if (content.isNewPayMember()) {
            // The group lookup blocks, so it runs off the main thread.
            final Context appContext = context.getApplicationContext();
            // Nothing waits for this work, so onReceive may return before it finishes. Errors go
            // to the subscriber's error handler and are logged rather than thrown.
            Observable.fromCallable(() -> {
                PushNotifyUtil.notifyNewPayGroupMember(appContext, eventBus, content, groupRepo,
                        friendRepo);
                // The value only satisfies fromCallable; the subscriber ignores it.
                return true;
            }).subscribeOn(Schedulers.io())
                    .subscribe(done -> { }, e -> Timber.e(e, "JPushLocalReceiver::newPayMember"));
        }
    }
}
