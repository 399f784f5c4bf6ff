/*
 * Defers UserInfoProvider.loadCount for a captured name and flag, so the count is read only when
 * call runs, as inside Observable.fromCallable; any exception from loadCount propagates out of
 * call.
 */
package tv.evrovel.chat.api;

import java.util.concurrent.Callable;

/**
 * Lambda that loads the count for the captured name and flag.
 */
final class CountCallable implements Callable {

    private final UserInfoProvider owner;
    private final String name;
    private final boolean flag;

    private CountCallable(UserInfoProvider owner, String name, boolean flag) {
        this.owner = owner;
        this.name = name;
        this.flag = flag;
    }

    public static Callable create(UserInfoProvider owner, String name, boolean flag) {
        return new CountCallable(owner, name, flag);
    }


    @Override
    public Object call() throws Exception {
        return owner.loadCount(name, flag);
    }
}
