package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

/**
 * Lambda that looks up a value for the captured name through the provider.
 */
final class NamedLookupCallable implements Func0 {

    private final String name;

    private NamedLookupCallable(String name) {
        this.name = name;
    }

    public static Func0 create(String name) {
        return new NamedLookupCallable(name);
    }

    @LambdaForm$Hidden
    @Override
    public Object call() {
        return EasemobIMProvider.access$5800(name);
    }
}
