package com.vallevo.common.utils.net;

import android.text.TextUtils;

import java.io.IOException;

import retrofit.RetrofitError;
import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Shared subscriber pieces: the error handlers passed as onError and the no-op onNext.
 */
public final class RxUtils {

    private RxUtils() {
        // no instance
    }

    /**
     * Logs the error and does nothing else.
     */
    public static final Action1<Throwable> IgnoreErrorProcessor = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Timber.e(throwable, "IgnoreErrorProcessor");
        }
    };

    /**
     * Hands network errors to the error processors: server errors post banned/token events or
     * show the error message, and failures without a reply post NoNetworkEvent.
     */
    public static final Action1<Throwable> NetErrorProcessor = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // Every error is logged, and types not matched below get nothing more.
            Timber.e(throwable, "NetErrorProcessor");
            // Order matters: the first matching branch wins, so specific types must stay above
            // IOException.
            if (throwable instanceof YLApiError) {
                YLApiErrorProcessor.process((YLApiError) throwable);
            } else if (throwable instanceof NetError) {
                ErrorProcessor.process((NetError) throwable);
            } else if (throwable instanceof RetrofitError) {
                ErrorProcessor.process(RetrofitErrorUtils.toNetError((RetrofitError) throwable));
            } else if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;
                // Passed on as a YLApiError with the HTTP status as its code and no url.
                YLApiErrorProcessor.process(new YLApiError(null, exception.code(),
                        exception.message()));
            } else if (throwable instanceof IOException) {
                // Any other IOException means no reply arrived and is passed on with code -1.
                YLApiErrorProcessor.process(new YLApiError(null, -1, null));
            }
        }
    };

    private static final Action1<Object> IDLE_ACTION = new Action1<Object>() {
        @Override
        public void call(Object o) {
            // do nothing
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Action1<T> idleAction() {
        // One shared no-op serves every type; the cast never fails at use, because call ignores
        // its argument.
        return (Action1<T>) IDLE_ACTION;
    }

    /**
     * True when there is no token to send.
     */
    public static boolean nullToken(String token) {
        // Null and empty both count as no token.
        return TextUtils.isEmpty(token);
    }
}
