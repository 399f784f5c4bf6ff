/*
 * Declares what a room-status presenter offers its RoomStatusView under Mosby's MvpPresenter
 * contract. It covers loading a group as an RxJava Observable, screen and feed transfers, system
 * messages, notifications, and leaving a group or dismissing an invite.
 */
package com.vallevo.livestreaming.ui.room.status.mvp;

import android.support.v4.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.room.live.event.WatcherTarget;

import rx.Observable;

public interface RoomStatusPresenter extends MvpPresenter<RoomStatusView> {

    Observable<Pair<Group, Integer>> fetchGroup(String roomId);

    void showUid(long uid);

    /**
     * Ids come in different types across these methods: transferScreenTo takes primitive longs,
     * sendSystemMessage takes a boxed Long, and fetchGroup takes a String room id, so callers must
     * convert for each method.
     */
    void transferScreenTo(long roomId, long bcid, long uid);

    void switchFeed(BcPublisherFeed bcPublisherFeed, BcWatcherFeed targetWatcherFeed, String targetWatcherUUID);

    void sendSystemMessage(Long roomID, String body);

    void switchPublisher(String trxUuid, BcPublisherFeed mtargetPublisherFeed);

    void onScreenTransferRequest(String uuid, BcPublisherFeed myPublisherFeed, WatcherTarget watcherTarget);

    void handleNotification(String msgID, TopDownArgs content);

    void leaveGroup(String groupId);

    void dismissInvite(String groupId);
}
