/*
 * Raw RxJava Action1 that casts each item to a ZXing Result and passes it to the owner's
 * onQrDecoded; other types fail the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.google.zxing.Result;

final class ScanResultCallback implements rx.functions.Action1 {
    private final QrScanHelper owner;

    private ScanResultCallback(QrScanHelper owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(QrScanHelper owner) {
        return new ScanResultCallback(owner);
    }

    @Override
    public void call(Object object) {
        owner.onQrDecoded((Result) object);
    }
}
