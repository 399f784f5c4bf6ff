/*
 * Handles two MiPush SDK callbacks. A successful register command hands its first argument to
 * ValleVoApp.uploadPushRegId. A pass-through message is dropped when there is no login token or no
 * content; otherwise its JSON becomes a CustomPushContent and the first matching type picks one
 * action: refresh friends and notify, post a token-invalid event, show a group-live or single-live
 * notification naming the sender, notify a verify status, or notify a new paying group member on
 * an io thread. The injected fields are filled lazily, on the first message that passes the early
 * checks.
 */
package com.vallevo.livestreaming.push.mipush;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.net.TokenErrorEvent;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.push.CustomPushContent;
import com.vallevo.livestreaming.push.PushNotifyUtil;
import com.vallevo.livestreaming.push.di.DaggerPushReceiverComponent;
import com.vallevo.livestreaming.ui.home.event.UpdateEvent;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 接收小米推送: 注册成功后上报注册 id, 透传消息按类型分发为应用内横幅或系统通知
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @Inject
    FriendRepo friendRepo;
    @Inject
    GroupRepo groupRepo;

    private void inject() {
        if (eventBus == null) {
            DaggerPushReceiverComponent.builder()
                    .applicationComponent(ValleVoApp.getInstance().appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // Only a successful register command with at least one argument counts; the emptiness
        // check keeps arguments.get(0) from throwing.
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())
                && message.getResultCode() == ErrorCode.SUCCESS
                && arguments != null && !arguments.isEmpty()) {
            ValleVoApp.getInstance().uploadPushRegId(null, arguments.get(0));
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pushes that arrive after logout are for the previous account.
        if (TextUtils.isEmpty(ValleVoApp.token()) || TextUtils.isEmpty(message.getContent())) {
            return;
        }
        // Injection comes after the token check, so messages dropped for a logged-out user never
        // build the graph.
        inject();
        final CustomPushContent content;
        try {
            content = gson.fromJson(message.getContent(), CustomPushContent.class);
        } catch (JsonParseException e) {
            Timber.e(e, "MiPushMessageReceiver::onReceivePassThroughMessage %s", message.getContent());
            return;
        }
        // Gson returns null for a JSON null literal, which leaves no type to dispatch on.
        if (content == null) {
            return;
        }
        // This description is the text shown by the friend and verify-status notifications.
        String text = message.getDescription();

        // Branch order decides: a payload matching several types takes only the first branch. The
        // friends update event is posted before the notification.
        if (content.isNewFriends() || content.isNewFriendRequest() || content.isNewContactFriend()) {
            eventBus.post(new UpdateEvent(UpdateEvent.ACTION_FRIENDS));
            PushNotifyUtil.notifyNewFriendMessage(context, eventBus, text);
        } else if (content.isOffline()) {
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
            PushNotifyUtil.notifyVerifyStatus(context, eventBus, text);
        } else if (content.isNewPayMember()) {
            // The group lookup blocks, so it runs off the main thread.
            final Context appContext = context.getApplicationContext();
            // The work runs on Schedulers.io() with the application context captured instead of
            // the receiver's, and failures are only logged. The subscription is not kept, so
            // nothing cancels it.
            Observable.fromCallable(() -> {
                PushNotifyUtil.notifyNewPayGroupMember(appContext, eventBus, content, groupRepo,
                        friendRepo);
                return true;
            }).subscribeOn(Schedulers.io())
                    .subscribe(done -> { }, e -> Timber.e(e, "MiPushMessageReceiver::newPayMember"));
        }
    }
}
