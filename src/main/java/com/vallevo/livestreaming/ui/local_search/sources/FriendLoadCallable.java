/*
 * Callable that runs FriendSearchSource.loadFriends() when invoked, which lets the source delay
 * loading until its Observable is subscribed.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import java.util.concurrent.Callable;

final class FriendLoadCallable implements Callable {

    private final FriendSearchSource source;

    private FriendLoadCallable(FriendSearchSource source) {
        this.source = source;
    }

    public static Callable create(FriendSearchSource source) {
        return new FriendLoadCallable(source);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from the load passes to the caller.
        return source.loadFriends();
    }
}
