/*
 * Posts and cancels system notifications through NotificationManager. Each kind of notification
 * uses a fixed id, so posting again replaces the earlier one rather than stacking. Live-stream
 * notices are built with a custom sound, while token-expiry and chat notices use the default
 * notification sound. Every notice opens its activity through a PendingIntent with request code 0
 * and FLAG_UPDATE_CURRENT, which refreshes the extras of an existing matching PendingIntent.
 */
package com.vallevo.livestreaming.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;
import com.vallevo.livestreaming.ui.splash.SplashActivity;

/**
 * 通知辅助类
 */
public final class NotificationHelper {

    /**
     * Small icon shared by both builders.
     */
    private static final int NOTIFICATION_ICON = R.drawable.icon_notification;

    /**
     * One id per kind: notify with an id already showing replaces that notification, and cancel
     * with an id removes only that one.
     */
    private static final int EXIT_NOTIFICATION_ID = 1010;
    private static final int CHAT_NOTIFICATION_ID = 1020;
    private static final int LIVE_NOTIFICATION_ID = 1030;

    private NotificationHelper() {
    }

    /**
     * 显示IM直播群消息推送
     */
    public static void notifyImGroupLive(Context context, long mId, String desc) {
        // The entrance intent carries the room id and a true flag; the group and single variants
        // differ only in the factory method used.
        Intent intent = com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity
                .newInstance4ImGroupLive(context, mId, true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Shares LIVE_NOTIFICATION_ID with the single-live notice, so a group notice and a single
        // notice replace each other.
        notificationManager.notify(LIVE_NOTIFICATION_ID, createLiveBuilder(context).setContentTitle((CharSequence) desc)
                .setContentIntent(contentIntent).build());
    }

    /**
     * 显示IM单人直播消息推送
     */
    public static void notifyImSingleLive(Context context, long mId, String desc) {
        Intent intent = com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity
                .newInstance4ImSingleLive(context, mId, true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the title is set here; the description is the whole visible text.
        notificationManager.notify(LIVE_NOTIFICATION_ID, createLiveBuilder(context).setContentTitle((CharSequence) desc)
                .setContentIntent(contentIntent).build());
    }

    /**
     * 显示token失效通知
     */
    public static void showTokenErrorNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The action string marks this launch for the splash screen, and NEW_TASK plus CLEAR_TASK
        // drop the existing task so the splash activity starts alone.
        Intent intent = new Intent(context, SplashActivity.class)
                .setAction("com.vallevo.EXIT")
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Title is the app name and the text is the token-error string.
        notificationManager.notify(EXIT_NOTIFICATION_ID,
                createDefaultBuilder(context)
                        .setContentTitle((CharSequence) context.getString(R.string.app_name))
                        .setContentText((CharSequence) context.getString(R.string.token_error))
                        .setContentIntent(contentIntent).build());
    }

    /**
     * 显示消息通知
     */
    public static void showChatNotification(Context context, Intent intent, String message) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The caller supplies the target intent, so what opens on tap depends entirely on it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(CHAT_NOTIFICATION_ID, createDefaultBuilder(context)
                .setContentTitle((CharSequence) context.getString(R.string.app_name)).setContentText((CharSequence) message)
                .setContentIntent(contentIntent).build());
    }

    /**
     * 取消消息通知
     */
    public static void cancelChatNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the chat notice; live and token notices stay.
        notificationManager.cancel(CHAT_NOTIFICATION_ID);
    }

    /**
     * 取消所有通知
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, whatever its id.
        notificationManager.cancelAll();
    }

    /**
     * 创建默认的Builder
     */
    private static NotificationCompat.Builder createDefaultBuilder(
            Context context) {
        // Returns null for a null context. The pattern 300,100,300,100 is in milliseconds: wait,
        // vibrate, pause, vibrate. The blue light blinks 500 ms on and 500 ms off, and auto-cancel
        // dismisses the notice when tapped.
        return (context == null) ?
                null
                : new NotificationCompat.Builder(context)
                .setSmallIcon(NOTIFICATION_ICON)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{300, 100, 300, 100})
                .setLights(Color.BLUE, 500, 500)
                .setAutoCancel(true);
    }

    /**
     * 创建直播提示声音专用Builder
     */
    private static NotificationCompat.Builder createLiveBuilder(Context context) {
        // Same as the default builder except for two things: the sound is the raw resource
        // live_notify_sound addressed by the fixed package name in the URI, and the vibration is a
        // longer 500 ms pattern.
        return (context == null) ?
                null
                : new NotificationCompat.Builder(context)
                .setSmallIcon(NOTIFICATION_ICON)
                .setSound(Uri.parse("android.resource://com.vallevo.livestreaming/raw/live_notify_sound"))
                .setVibrate(new long[]{500, 500, 500, 500})
                .setLights(Color.BLUE, 500, 500)
                .setAutoCancel(true);
    }
}
