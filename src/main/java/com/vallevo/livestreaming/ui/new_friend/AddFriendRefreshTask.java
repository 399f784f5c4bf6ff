/*
 * Wraps one AddFriendViewHolder in a Runnable, so posting or scheduling the task later calls
 * showEditYoloIdTip on that same holder.
 */
package com.vallevo.livestreaming.ui.new_friend;

final class AddFriendRefreshTask implements Runnable {
    private final AddFriendViewHolder holder;

    private AddFriendRefreshTask(AddFriendViewHolder holder) {
        this.holder = holder;
    }

    public static Runnable create(AddFriendViewHolder holder) {
        return new AddFriendRefreshTask(holder);
    }

    @Override public void run() {
        holder.showEditYoloIdTip();
    }
}
