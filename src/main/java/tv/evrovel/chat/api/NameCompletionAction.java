package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that hands the subscriber to the provider together with the captured name.
 */
final class NameCompletionAction implements rx.g_2.a_2 {

    private final EasemobIMProvider service;
    private final String name;

    private NameCompletionAction(EasemobIMProvider service, String name) {
        this.service = service;
        this.name = name;
    }

    public static rx.g_2.a_2 create(EasemobIMProvider service, String name) {
        return new NameCompletionAction(service, name);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        service.subscribeByName(name, (rx.n) o);
    }
}
