/*
 * Pairs each created feed with the fixed id written as a decimal string. This gives the P2P path
 * the same (feed, id) shape that the group path gets from its group lookup; for example, id 42
 * yields (feed, "42").
 */
package com.vallevo.livestreaming.ui.start_live;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import rx.functions.Func1;

final class FeedPairMapper implements Func1<BcPublisherFeed, Pair<BcPublisherFeed, String>> {
    private final long groupId;

    private FeedPairMapper(long groupId) {
        this.groupId = groupId;
    }

    public static Func1<BcPublisherFeed, Pair<BcPublisherFeed, String>> create(long groupId) {
        return new FeedPairMapper(groupId);
    }

    @Override
    public Pair<BcPublisherFeed, String> call(BcPublisherFeed bcPublisherFeed) {
        return Pair.create(bcPublisherFeed, String.valueOf(groupId));

    }
}
