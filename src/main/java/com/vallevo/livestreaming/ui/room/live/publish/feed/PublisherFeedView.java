/*
 * View contract for the publisher feed screen that adds nothing beyond ProgressView.
 */
package com.vallevo.livestreaming.ui.room.live.publish.feed;

import com.vallevo.common.base.ProgressView;

public interface PublisherFeedView extends ProgressView {
}
