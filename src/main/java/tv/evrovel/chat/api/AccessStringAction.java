package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Lambda that passes the captured name and the emitter to the provider.
 */
final class AccessStringAction implements Action1 {

    private final String name;

    private AccessStringAction(String name) {
        this.name = name;
    }

    public static Action1 create(String name) {
        return new AccessStringAction(name);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        EasemobIMProvider.access$3400(name, (rx.e_2) o);
    }
}
