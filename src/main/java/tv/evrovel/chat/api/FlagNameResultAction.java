package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that hands the emitter passed to {@link #call(Object)} to the provider together with the captured flag and name.
 */
final class FlagNameResultAction implements Action1 {

    private final EasemobIMProvider service;
    private final boolean flag;
    private final String name;

    private FlagNameResultAction(EasemobIMProvider service, boolean flag, String name) {
        this.service = service;
        this.flag = flag;
        this.name = name;
    }

    public static Action1 create(EasemobIMProvider service, boolean flag, String name) {
        return new FlagNameResultAction(service, flag, name);
    }

    /**
     * The emitter comes from the argument, not from creation. emitGroupMembers gets the same flag
     * and name on every call.
     */
    @Override
    public void call(Object o) {
        service.emitGroupMembers(flag, name, (rx.Emitter) o);
    }
}
