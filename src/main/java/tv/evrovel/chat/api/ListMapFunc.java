package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

/**
 * Stateless lambda that maps a list through the provider.
 */
final class ListMapFunc implements Func1 {

    private static final ListMapFunc instance = new ListMapFunc();

    private ListMapFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @LambdaForm$Hidden
    @Override
    public Object call(Object o) {
        return EasemobIMProvider.access$3300((List) o);
    }
}
