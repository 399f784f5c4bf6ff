package com.vallevo.livestreaming.ui.room.live.event;

import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

/**
 * Information of a target watcher
 */
public final class WatcherTarget {

    private final String key;
    private final boolean keyIsString;
    private final BcWatcherFeed feed;

    /**
     * keyIsString records which factory built the key, because numeric UIDs are stored in their
     * string form too.
     */
    private WatcherTarget(String key, boolean keyIsString, BcWatcherFeed feed) {
        this.key = key;
        this.keyIsString = keyIsString;
        this.feed = feed;
    }

    /**
     * Utility constructor for number-based UIDs
     *
     * @param uid Watcher UID
     * @param info Watcher info
     * @return Instance of type {@link WatcherTarget}
     */
    public static WatcherTarget fromUid(long uid, BcWatcherFeed info) {
        // For example, uid 42 becomes the key "42" with keyIsString set to false.
        return new WatcherTarget(String.valueOf(uid), false, info);
    }

    /**
     * Utility constructor for string-based UIDs
     *
     * @param uid Watcher UID
     * @param info Watcher info
     * @return Instance of type {@link WatcherTarget}
     */
    public static WatcherTarget fromKey(String uid, BcWatcherFeed info) {
        return new WatcherTarget(uid, true, info);
    }

    public String getKey() {
        return key;
    }

    public boolean isKeyString() {
        return keyIsString;
    }

    public BcWatcherFeed getFeed() {
        return feed;
    }
}
