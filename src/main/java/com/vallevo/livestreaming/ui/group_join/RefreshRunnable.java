package com.vallevo.livestreaming.ui.group_join;

/**
 * Runnable that shows the camera error on the owner. Despite the name, it does not refresh
 * anything.
 */
final class RefreshRunnable implements Runnable {
    private final QrScanHelper owner;

    private RefreshRunnable(QrScanHelper owner) {
        this.owner = owner;
    }

    public static Runnable create(QrScanHelper owner) {
        return new RefreshRunnable(owner);
    }

    @Override
    public void run() {
        owner.showCameraError();
    }
}
