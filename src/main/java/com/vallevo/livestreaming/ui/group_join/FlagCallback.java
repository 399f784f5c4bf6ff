/*
 * Raw RxJava Action1 that casts each item to ScanResultAction and calls the owner's dispatch with
 * the flag fixed at creation. Any other type fails the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

final class FlagCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;
    private final boolean flag;

    private FlagCallback(QrScanHelper owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public static rx.functions.Action1 create(QrScanHelper owner, boolean flag) {
        return new FlagCallback(owner, flag);
    }

    @Override
    public void call(Object object) {
        owner.dispatch(flag, (ScanResultAction) object);
    }
}
