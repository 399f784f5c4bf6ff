/*
 * When a UserInfoModel is emitted, calls the presenter's showRedEnvelope with the room id, sender
 * id, target id and text captured at creation, followed by that model.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class UserInfoAction implements Action1<UserInfoModel> {
    private final ChatPresenterImpl presenter;
    private final long roomId;
    private final long sendId;
    private final long targetId;
    private final String text;

    private UserInfoAction(ChatPresenterImpl presenter, long roomId, long sendId, long targetId, String text) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.sendId = sendId;
        this.targetId = targetId;
        this.text = text;
    }

    public static Action1<UserInfoModel> create(ChatPresenterImpl presenter, long roomId, long sendId, long targetId,
            String text) {
        // All four values are fixed here; only the user info arrives later through call.
        return new UserInfoAction(presenter, roomId, sendId, targetId, text);
    }

    @Override
    public void call(UserInfoModel userInfoModel) {
        // Argument order matches showRedEnvelope: room, sender, target, text, then the emitted
        // user info.
        presenter.showRedEnvelope(roomId, sendId, targetId, text, userInfoModel);
    }
}
