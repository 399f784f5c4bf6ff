package tv.evrovel.chat.api;

import com.hyphenate.EMGroupChangeListener;

import java.lang.invoke.LambdaForm$Hidden;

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

    @LambdaForm$Hidden
    @Override
    public void call() {
        EasemobIMProvider.access$6100(listener);
    }
}
