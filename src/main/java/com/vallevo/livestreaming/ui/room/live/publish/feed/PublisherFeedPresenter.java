/*
 * Declares the presenter contract for the publisher's feed screen: fetching all feeds or a single
 * feed by id, showing a feed's images, publishing text content with a BcPublisherFeed payload,
 * deleting by id, and reporting whether any feeds exist. It is bound to a PublisherFeedView
 * through Mosby's MvpPresenter attach and detach cycle.
 */
package com.vallevo.livestreaming.ui.room.live.publish.feed;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.image.ImageItem;

import java.util.List;

public interface PublisherFeedPresenter extends MvpPresenter<PublisherFeedView> {

    /**
     * Load feeds.
     */
    void loadFeeds();

    /**
     * Load a feed.
     */
    void loadFeed(long feedId);

    /**
     * Show feed images
     */
    void showFeedImages(long feedId, List<ImageItem> images);

    /**
     * Publish a feed.
     */
    void publishFeed(String content, BcPublisherFeed images);

    /**
     * Remove a feed.
     */
    void removeFeed(long feedId);

    boolean hasFeeds();
}
