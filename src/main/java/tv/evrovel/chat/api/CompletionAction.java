package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that hands the subscriber to the provider.
 */
final class CompletionAction implements rx.g_2.a_2 {

    private final EasemobIMProvider service;

    private CompletionAction(EasemobIMProvider service) {
        this.service = service;
    }

    public static rx.g_2.a_2 create(EasemobIMProvider service) {
        return new CompletionAction(service);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        service.subscribeAll((rx.n) o);
    }
}
