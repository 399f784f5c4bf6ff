/*
 * Routes push-triggered alerts either into the running app or out to NotificationHelper. Each
 * notify method asks AppForegroundHelper whether the app is in the foreground. If it is, the
 * method posts an event on the supplied EventBus. Otherwise it builds an Intent or message and
 * hands it to NotificationHelper. The two get…Content methods only fill a string resource with a
 * user name. notifyNewPayGroupMember is the one path that reads repositories, and it blocks on a
 * group lookup before it can build its text.
 */
package com.vallevo.livestreaming.push;

import android.content.Context;
import android.content.Intent;

import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.events.EmptyHolder;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.utils.NotificationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class PushNotifyUtil {


    private PushNotifyUtil() {
    }

    /**
     * username is the only format argument passed to the resource string, here and in the
     * single-live variant below.
     */
    public static String getGroupLiveNotifyContent( Context context, String username) {
        return String.format(context.getString(R.string.new_group_live_notify_formatter), username);
    }

    public static String getSingleLiveNotifyContent( Context context, String username) {
        return String.format(context.getString(R.string.new_single_live_notify_formatter), username);
    }

    public static void notifyNewFriendMessage(Context context, EventBus eventBus, String msg) {
        // In the foreground an EmptyHolder event is posted instead of a notification.
        if (AppForegroundHelper.getInstance(context).isForeground()) {
            eventBus.post(new EmptyHolder());
        } else {
            NotificationHelper.showChatNotification(context, NewFriendActivity.newFriends(context), msg);
        }
        // Set on both branches, so the stored flag is written whether or not the app was visible.
        PreferenceUtils.putBoolean("PREF_KEY_NEW_FRIENDS_LIST_INVALIDATE", true);
    }


        /**
         * @param livePushContent 推送内容
         * @param groupRepo 查询相关信息
         * @param friendRepo 用户仓库
         */
    public static void notifyNewPayGroupMember(Context context, EventBus eventBus, CustomPushContent livePushContent, GroupRepo groupRepo, FriendRepo friendRepo) {
        // Both users supply names for the message, so if either is missing the push is dropped
        // with no event and no notification.
        if (livePushContent.from_user() == null || livePushContent.invite_user() == null) {
            return;
        }
        long group_id = livePushContent.group_id();
        // toBlocking().first() holds the calling thread until the repo emits a group, and it
        // throws if the stream completes without emitting one.
        Group groupById = groupRepo.getGroupById(group_id,false).toBlocking().first();
        // The fee is shown divided by 100 as a float below, so a stored fee of 1250 is formatted
        // as 12.5.
        int fee = groupById.fee();
        String fromBase = friendRepo.usernameOrRemark(livePushContent.from_user().uid(), livePushContent.from_user().username());
        String inviteUsernameName;
        // When the invited user is the current user, the text_you resource replaces the name;
        // otherwise FriendRepo.usernameOrRemark picks it.
        if (ValleVoApp.isMyself(livePushContent.invite_user().uid())) {
            inviteUsernameName = context.getString(R.string.text_you);
        } else {
            inviteUsernameName = friendRepo.usernameOrRemark(livePushContent.invite_user().uid(), livePushContent.invite_user().username());
        }
        String inviteNotifyStr = String.format(context.getString(R.string.im_invitation_message_fee_formatter), fromBase, fee/100f, inviteUsernameName);

        // The foreground event is keyed by group_id, while the background intent opens the
        // conversation by the group's im_group_id, a separate identifier.
        if (AppForegroundHelper.getInstance(context).isForeground()) {
            eventBus.post(TopDownArgs.ofGroup(inviteNotifyStr, group_id));
        } else {
            NotificationHelper.showChatNotification(context, IMConversationMessagesActivityAutoBundle.createIntentBuilder(groupById.im_group_id(), true).createIntent(context), inviteNotifyStr);
        }


    }

    public static void notifyVerifyStatus(Context context, EventBus eventBus, String content) {
        if (AppForegroundHelper.getInstance(context).isForeground()) {
            eventBus.post(TopDownArgs.ofContent(content));
        } else {
            Intent intent = HomeActivity.start2SelfProfile(context);
            // CLEAR_TASK takes effect only together with NEW_TASK; the pair clears any existing
            // task and makes the profile screen the root of a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            NotificationHelper.showChatNotification(context, intent, content);
        }
    }

    public static void notifyImSingleLive(Context context, EventBus eventBus, long uid, long bcId, String pushMessage) {
        if (AppForegroundHelper.getInstance(context).isForeground()) {
            // bcId reaches only the foreground event; the background path uses uid and the message
            // alone.
            eventBus.post(TopDownArgs.ofUidConversation(pushMessage, uid, bcId));
        } else {
            NotificationHelper.notifyImSingleLive(context, uid, pushMessage);
        }
    }

    public static void notifyImGroupLive(Context context, EventBus eventBus, long groupInfoId, long groupConversationId, String message) {
        if (AppForegroundHelper.getInstance(context).isForeground()) {
            // As with single live, groupConversationId is used only by the in-app event.
            eventBus.post(TopDownArgs.ofGroupConversation(message, groupInfoId, groupConversationId));
        } else {
            NotificationHelper.notifyImGroupLive(context, groupInfoId, message);
        }
    }
}
