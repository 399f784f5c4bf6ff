package com.vallevo.livestreaming.ui.group_join;

/**
 * Delivers a ScanResultAction to the owner together with the flag captured at creation.
 */
final class FlagCallback implements rx.functions.Action1 {
    private final QrScanFragment owner;
    private final boolean flag;

    private FlagCallback(QrScanFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public static rx.functions.Action1 create(QrScanFragment owner, boolean flag) {
        return new FlagCallback(owner, flag);
    }

    @Override
    public void call(Object object) {
        // The cast requires a ScanResultAction; anything else throws.
        owner.dispatch(flag, (ScanResultAction) object);
    }
}
