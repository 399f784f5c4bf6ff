package tv.evrovel.chat.api;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Lambda that hands the subscriber to the provider together with the captured name and flag.
 */
final class FlaggedCompletionAction implements rx.g_2.a_2 {

    private final EasemobIMProvider service;
    private final String name;
    private final boolean flag;

    private FlaggedCompletionAction(EasemobIMProvider service, String name, boolean flag) {
        this.service = service;
        this.name = name;
        this.flag = flag;
    }

    public static rx.g_2.a_2 create(EasemobIMProvider service, String name, boolean flag) {
        return new FlaggedCompletionAction(service, name, flag);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object o) {
        service.subscribeByNameAndFlag(name, flag, (rx.n) o);
    }
}
