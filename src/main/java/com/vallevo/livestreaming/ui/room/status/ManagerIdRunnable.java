/*
 * Runnable that, when run, calls removeWatcher on the captured RoomStatusViewManager with the
 * watcher id fixed at creation, so the removal can be handed off and performed later as a plain
 * task.
 */
package com.vallevo.livestreaming.ui.room.status;

final class ManagerIdRunnable implements Runnable {
    private final RoomStatusViewManager manager;
    private final long watcherId;

    private ManagerIdRunnable(RoomStatusViewManager manager, long watcherId) {
        this.manager = manager;
        this.watcherId = watcherId;
    }

    public static Runnable create(RoomStatusViewManager manager, long watcherId) {
        return new ManagerIdRunnable(manager, watcherId);
    }

    @Override
    public void run() {
        this.manager.removeWatcher(this.watcherId);
    }
}
