package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Stateless lambda that passes a throwable to the provider.
 */
final class ThrowableAction implements Action1 {

    private static final ThrowableAction instance = new ThrowableAction();

    private ThrowableAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        EasemobIMProvider.access$3700((Throwable) o);
    }
}
