/*
 * Action0 that removes the captured EMGroupChangeListener from the Easemob group manager each time
 * call runs, which suits an rx unsubscribe hook; each call passes the same listener to
 * removeGroupChangeListener.
 */
package tv.evrovel.chat.api;

import com.hyphenate.EMGroupChangeListener;

import com.hyphenate.chat.EMClient;

import rx.functions.Action0;

/**
 * Lambda that passes the captured group listener to the provider.
 */
final class GroupListenerAction implements Action0 {

    private final EMGroupChangeListener listener;

    private GroupListenerAction(EMGroupChangeListener listener) {
        this.listener = listener;
    }

    public static Action0 create(EMGroupChangeListener listener) {
        return new GroupListenerAction(listener);
    }

    @Override
    public void call() {
        EMClient.getInstance().groupManager().removeGroupChangeListener(listener);
    }
}
