/*
 * Raw RxJava Func1 that maps each ZXing Result to whatever the owner's parseResult returns; other
 * item types fail the cast.
 */
package com.vallevo.livestreaming.ui.group_join;

import com.google.zxing.Result;

final class ScanResultMapper implements rx.functions.Func1 {
    private final QrScanHelper owner;

    private ScanResultMapper(QrScanHelper owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(QrScanHelper owner) {
        return new ScanResultMapper(owner);
    }

    @Override
    public Object call(Object object) {
        return owner.parseResult((Result) object);
    }
}
