/*
 * Contract that the conversation presenter uses to drive the chat screen, extending Mosby's
 * MvpView. Its methods cover showing the group and pages of messages, entering publish or watch
 * rooms, opening settings, sharing playback and various notices and dialogs. Every method is a
 * command with no result, except sendPendingFile, which returns a boolean to its caller.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mvp;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;

import java.util.List;

/**
 * What the conversation presenter asks of the chat screen.
 */
public interface ConversationMessagesView extends MvpView {

    void showGroup(Group group);

    /**
     * The first list comes with a hasMore flag, while showMoreMessages receives only the extra
     * messages to add.
     */
    void showMessages(List<BaseMessage> baseMessages, boolean hasMore);

    void showMoreMessages(List<BaseMessage> moreMessages);

    void showNoMoreData();

    /**
     * Publishing takes the feed, a title and a createPosition flag, while watching needs only the
     * feed and title.
     */
    void enterPublishRoom(BcPublisherFeed feed, String bcTitle, boolean createPosition);

    void enterWatchRoom(BcWatcherFeed feed, String bcTitle);

    void openGroupSetting(Group group);

    void openUserSetting(String uid);

    void showTopDownDialog(TopDownArgs topDownArgs);

    void showKickout(String groupId, String reason);

    void loadPlaybackInfo(BroadcastMessage broadcastMessage);

    void watchPlayback(BcRecord record);

    void showBcExpired();

    void showPlaybackShareDisabled();

    void showRecordShare(BcRecord record, String title, String description, String shareText);

    /**
     * The only method that answers back; the boolean goes to the presenter that called it.
     */
    boolean sendPendingFile();

    void clearVoiceSelection();

    void loadLocalMessages();

    void onInviteMember(Group group, int inviteWay);

    void openGroupPoster(Group group, Uri uri);

    void showInviteDisabledOwner();

    void setSelfUid(long selfUid);

    void showGroupQrCode(Group group);

    /**
     * The amount is passed as an int number of cents, together with a long message id.
     */
    void showRemainingLuckyMoney(int remainingCents, long messageId);

    void showDeletePlaybackTip(long messageId);

    void startGroupLive(long gid);

    void startSingleLive(long uid);

    void showFriendshipEnded();

    void refreshUserOrGroupInfo();

    void showStartLiveDisabled();
}
