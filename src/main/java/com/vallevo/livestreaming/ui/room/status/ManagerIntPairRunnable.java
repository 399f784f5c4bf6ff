/*
 * Runnable that defers a call to updateWatcherCount on the captured RoomStatusViewManager, passing
 * the two stored ints in the order given to create. The fields are final, so a later run uses the
 * counts captured when the task was built, not current ones.
 */
package com.vallevo.livestreaming.ui.room.status;

final class ManagerIntPairRunnable implements Runnable {
    private final RoomStatusViewManager manager;
    private final int first;
    private final int second;


    private ManagerIntPairRunnable(RoomStatusViewManager manager, int first, int second) {
        this.manager = manager;
        this.first = first;
        this.second = second;
    }


    public static Runnable create(RoomStatusViewManager manager, int first, int second) {
        return new ManagerIntPairRunnable(manager, first, second);
    }

    @Override
    public void run() {
        this.manager.updateWatcherCount(this.first, this.second);
    }
}
