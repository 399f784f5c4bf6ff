/*
 * Runnable that calls the owner's startScanning on every run, so it can be posted or scheduled
 * more than once.
 */
package com.vallevo.livestreaming.ui.group_join;

final class StartScanningRunnable implements Runnable {
    private final QrScanHelper owner;

    private StartScanningRunnable(QrScanHelper owner) {
        this.owner = owner;
    }

    public static Runnable create(QrScanHelper owner) {
        return new StartScanningRunnable(owner);
    }

    @Override
    public void run() {
        owner.startScanning();
    }
}
