package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Lambda that hands the emitter passed to {@link #call(Object)} to the provider together with the captured flag.
 */
final class FlaggedResultAction implements Action1 {

    private final EasemobIMProvider service;
    private final boolean flag;

    private FlaggedResultAction(EasemobIMProvider service, boolean flag) {
        this.service = service;
        this.flag = flag;
    }

    public static Action1 create(EasemobIMProvider service, boolean flag) {
        return new FlaggedResultAction(service, flag);
    }

    /**
     * The emitter comes from the call argument, so one instance can serve several emitters with
     * the same flag.
     */
    @Override
    public void call(Object o) {
        service.emitGroups(flag, (rx.Emitter) o);
    }
}
