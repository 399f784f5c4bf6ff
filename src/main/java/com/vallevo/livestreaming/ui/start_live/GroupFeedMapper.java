/*
 * Holds one already-created feed and, once the group has been loaded, pairs that feed with the
 * group's IM group id string. Steps further down therefore receive the chat target id rather than
 * the numeric group id.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupFeedMapper implements Func1<Group, Pair<BcPublisherFeed, String>> {
    private final BcPublisherFeed feed;

    private GroupFeedMapper(BcPublisherFeed feed) {
        this.feed = feed;
    }

    public static Func1<Group, Pair<BcPublisherFeed, String>> create(BcPublisherFeed feed) {
        return new GroupFeedMapper(feed);
    }

    @Override
    public Pair<BcPublisherFeed, String> call(Group group) {
        return Pair.create(feed, group.im_group_id());
    }
}
