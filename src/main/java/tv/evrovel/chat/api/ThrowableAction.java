package tv.evrovel.chat.api;

import timber.log.Timber;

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

    /**
     * Only logs under the "sendBc" message; the throwable is neither rethrown nor forwarded.
     */
    @Override
    public void call(Object o) {
        Timber.e("sendBc", (Throwable) o);
    }
}
