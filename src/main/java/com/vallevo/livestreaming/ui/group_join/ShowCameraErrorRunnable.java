package com.vallevo.livestreaming.ui.group_join;

/**
 * Runnable that shows the camera error on the owner.
 */
final class ShowCameraErrorRunnable implements Runnable {
    private final QrScanHelper owner;

    private ShowCameraErrorRunnable(QrScanHelper owner) {
        this.owner = owner;
    }

    public static Runnable create(QrScanHelper owner) {
        return new ShowCameraErrorRunnable(owner);
    }

    /**
     * Each run calls showCameraError again; nothing here stops it from running more than once.
     */
    @Override
    public void run() {
        owner.showCameraError();
    }
}
