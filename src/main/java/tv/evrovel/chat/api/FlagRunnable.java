/*
 * Emits one group list to the captured emitter and then completes it. With flag false, the list
 * comes from the group manager's getAllGroups. With flag true, it comes from
 * getJoinedGroupsFromServer.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;

/**
 * Lambda that passes the captured flag and emitter to the provider.
 */
final class FlagRunnable implements EasemobIMProvider.ThrowingAction {

    private final boolean flag;
    private final rx.Emitter subscriber;

    private FlagRunnable(boolean flag, rx.Emitter subscriber) {
        this.flag = flag;
        this.subscriber = subscriber;
    }

    public static EasemobIMProvider.ThrowingAction create(boolean flag, rx.Emitter subscriber) {
        return new FlagRunnable(flag, subscriber);
    }

    @Override
    public void run() throws Exception {
        if (!flag) {
            subscriber.onNext(EMClient.getInstance().groupManager().getAllGroups());
        } else {
            // If this call throws, the exception leaves run before onNext or onCompleted, as
            // ThrowingAction allows.
            subscriber.onNext(EMClient.getInstance().groupManager().getJoinedGroupsFromServer());
        }
        subscriber.onCompleted();
    }
}
