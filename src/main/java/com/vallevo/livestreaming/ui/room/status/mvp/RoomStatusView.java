/*
 * Lists the callbacks a room-status presenter uses to drive its screen. It extends ProgressView
 * with methods that show group, user, notification, live-state, share and room data, plus signals
 * such as onStart, onReady, onClosed and onError.
 */
package com.vallevo.livestreaming.ui.room.status.mvp;

import android.support.annotation.WorkerThread;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.room.live.event.WatcherTarget;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;

import java.util.List;

public interface RoomStatusView extends ProgressView {

    void onStart();

    @WorkerThread
    void showPair(int roomBcId, int roomId);

    @WorkerThread
    void showUid(long uid);

    void showGroup(Group group);

    void showUserInfo(UserInfoModel targetUserInfo);

    void showNotification(TopDownArgs content);

    void showLiveState(WatcherTarget watcherTarget);

    void showShareContent(ShareInfoLoader.ShareContent shareContent);

    void showRoomId(Long roomId);

    void showMessage(String msg, String header);

    void onReady();

    void onClosed();

    void onError();

    void showUserList(List<UserInfoModel> members);
}
