/*
 * Declares what a watch-data source must answer: whether it is enabled and accepts a given feed,
 * visible and maximum counts, a byte payload, and a reset.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

public interface LiveWatchDataSource {

    public int BUFFER_SIZE = 4096;

    boolean isEnabled();

    boolean isFeedSupported(BcWatcherFeed feed);

    void reset();

    int getVisibleCount();

    int getMaxCount();

    byte[] getPayload();
}
