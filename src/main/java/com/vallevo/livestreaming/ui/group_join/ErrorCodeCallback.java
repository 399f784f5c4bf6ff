/*
 * Raw RxJava Action1 that passes each item, cast to Throwable, to the owner's onScanError together
 * with the code fixed at creation. Non-Throwable items fail the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

final class ErrorCodeCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;
    private final int code;

    private ErrorCodeCallback(QrScanHelper owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    public static rx.functions.Action1 create(QrScanHelper owner, int code) {
        return new ErrorCodeCallback(owner, code);
    }

    @Override
    public void call(Object object) {
        owner.onScanError(code, (Throwable) object);
    }
}
