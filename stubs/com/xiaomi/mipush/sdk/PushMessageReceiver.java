// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.PushMessageReceiver, not served by Maven
// Central). The SDK delivers its messages to the app as broadcasts; this receiver takes the
// message from the intent extra "key_message" (MiPushMessage) or "key_command" (MiPushCommandMessage)
// and hands it to the callbacks, as the SDK's receiver does.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
            return;
        }
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            List<String> args = commandMessage.getCommandArguments();
            if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())
                    && commandMessage.getResultCode() == ErrorCode.SUCCESS
                    && args != null && !args.isEmpty()) {
                // Only this broadcast gives getRegId a value here; the real SDK stores the id
                // itself.
                MiPushClient.setRegId(args.get(0));
            }
            onCommandResult(context, commandMessage);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
