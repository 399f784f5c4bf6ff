/*
 * Raw RxJava Action1 that casts each emitted item to Boolean and passes it to the owner's
 * scheduleScan.
 */
package com.vallevo.livestreaming.ui.group_join;

final class ScheduleScanAction implements rx.functions.Action1 {
    private final QrScanHelper owner;

    private ScheduleScanAction(QrScanHelper owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(QrScanHelper owner) {
        return new ScheduleScanAction(owner);
    }

    @Override
    public void call(Object object) {
        owner.scheduleScan((Boolean) object);
    }
}
