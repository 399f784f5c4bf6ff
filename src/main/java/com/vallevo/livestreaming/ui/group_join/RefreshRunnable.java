package com.vallevo.livestreaming.ui.group_join;

/**
 * Runnable that shows the camera error on the owner. Despite the name, it does not refresh
 * anything.
 */
final class RefreshRunnable implements Runnable {
    private final QrScanFragment owner;

    private RefreshRunnable(QrScanFragment owner) {
        this.owner = owner;
    }

    public static Runnable create(QrScanFragment owner) {
        return new RefreshRunnable(owner);
    }

    @Override
    public void run() {
        owner.showCameraError();
    }
}
