/*
 * Contract for the presenter of the conversation screen. It is bound through MvpPresenter to
 * ConversationMessagesView and also receives voice recording callbacks as a
 * VoiceInputView.RecordListener. It only declares operations: loading and paging messages, sending
 * several kinds of content, group and contact checks, and playback records.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mvp;

import android.support.v4.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.room.interaction.VoiceInputView;

import java.io.File;

import rx.Observable;

/**
 * The conversation screen's presenter; it also takes the recorded voice from the input panel.
 */
public interface ConversationMessagesPresenter extends MvpPresenter<ConversationMessagesView>,
        VoiceInputView.RecordListener {

    void onLiveNotify(TopDownArgs o);

    void loadMessages();

    void checkFriendship();

    void refreshGroupInfo();

    void generateInvitationQrCode();

    void loadGroupIfNeeded();

    void refreshGroup();

    void loadGroupAndSettings();

    /**
     * Mentioned users are passed as an array of boxed Long ids next to the text to display.
     */
    void sendMessageWithMentions(String displayText, Long[] uids);

    void sendMentionAllMessage(String text);

    void sendImage(String selectedImagePath);

    void sendEmoticon(EmoticonInfo info);

    void refreshConversation();

    void loadUserOrGroupInfo();

    /**
     * Takes two separate flags, one to scroll to the last message and one to act immediately.
     */
    void loadHistoryMessages(boolean scrollToLast, boolean immediately);

    void loadMoreMessages();

    void sendRawMessage(BaseMessage message);

    void updateBlockState();

    void subscribeGroupChange();

    void subscribeEvents();

    void unsubscribeSync();

    void checkGroupLiveStatus(boolean immediately);

    /**
     * The only method here with a result: an rx Observable of String and Integer pairs that the
     * caller subscribes to.
     */
    Observable<Pair<String, Integer>> observeTitleAndCount();

    void sendFileMessage(String to, File file);

    void loadMessagesFromLocal();

    void showConversationInfo();

    /**
     * Playback calls identify a record by the message id string together with the numeric record
     * id.
     */
    void deletePlayback(String messageId, long recordId);

    void shareRecord(BcRecord record);

    void loadPlaybackInfo(String messageId, long recordId);

    void playRecord(BroadcastMessage message);
}
