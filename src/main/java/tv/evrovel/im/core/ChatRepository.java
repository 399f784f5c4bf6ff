/*
 * Declares the chat storage and messaging operations the app runs over the Hyphenate SDK types
 * EMMessage, EMConversation and EMGroup. Many sends and loads return rx Observables, so callers
 * pick the threads and get results asynchronously; the void methods give the caller no result.
 * Conversation-scoped methods take a string conversation id, often with a TYPE_CHAT or TYPE_GROUP
 * marker that selects one-to-one or group handling. IMNotificationManager uses observeChatMessages
 * and observeCmdMessages(true) to drive system notifications.
 */
package tv.evrovel.im.core;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.Mention;

import android.support.annotation.IntDef;
import android.support.v4.util.Pair;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ChatRepository {

  /**
   * These two are the only values the SourceMarker annotation allows for parameters that carry it.
   */
  int TYPE_CHAT = 1;
  int TYPE_GROUP = 2;

  /**
   * Shared page size constant; loadMessagesFrom takes its own explicit loadCount instead.
   */
  int PAGE_SIZE = 20;

  /**
   * SOURCE retention means lint checks the IntDef only at build time; at runtime any int value
   * passes through.
   */
  @IntDef({TYPE_CHAT, TYPE_GROUP})
  @Retention(RetentionPolicy.SOURCE)
  @interface SourceMarker {
  }

  /**
   * The outcome is reported only through the listener's onReady or onError, not through a return
   * value.
   */
  void login(ChatListener listener, boolean force);

  EMMessage findMessage(String messageId);

  void sendSingleChatSettingUpdated(String conversationId);

  void sendGroupPosterUpdated(String conversationId);

  void sendGroupNameUpdated(String conversationId, String newGroupName, long uid);

  /**
   * updateMessage and removeMessage return their result directly as a boolean, not through an
   * Observable.
   */
  boolean updateMessage(EMMessage message);

  boolean removeMessage(String conversationId, String messageId);

  /**
   * Mention-all sends take no id list, unlike sendTextWithMentions, which takes the mentioned user
   * ids as boxed Longs.
   */
  Observable<Integer> sendMentionAllText(String convId, String text, @SourceMarker int type, String username,
                                         boolean ignoreNotification);

  Observable<Integer> sendTextWithMentions(String convId, String text, @SourceMarker int type, String username,
                                           boolean ignoreNotification, Long[] mentionIds);

  Observable<Integer> sendImage(String convId, String filePath, @SourceMarker int type, String username,
                                boolean ignoreNotification);

  Observable<Integer> sendEmoticon(String conversationId, EmoticonInfo emoticonInfo, int type, String nickname,
                                   boolean ignoreNotification);

  void saveGroupCreatedNotice(String conversationId, String text);

  void sendBcRecord(String conversationId, @SourceMarker int type, BcRecord record, boolean isCreate,
                    String nickname);

  /**
   * This is the asynchronous form; getGroupMemberCount returns directly, so any lookup it does
   * runs on the calling thread.
   */
  Observable<long[]> fetchGroupMemberIds(String groupId, boolean online);

  Observable<Boolean> clearMessages(String conversationId, @SourceMarker int type);

  void deleteConversation(String conversationId);

  void sendFriendshipEnd(String conversationId);

  Observable<Integer> sendVoice(String conversationId, File file, int length, @SourceMarker int type,
                                String nickname, boolean ignoreNotification);

  Observable<List<EMMessage>> loadHistory(String convId);

  Observable<List<EMMessage>> loadMessagesFrom(String convId, String fromId, int loadCount);

  void sendBroadcastEnd(String convId, int chatType, long bcId);

  Observable<EMConversation> loadConversation(String conversationId);

  Observable<Boolean> markListened(String messageId);

  Observable<List<Group>> loadJoinedGroups();

  Observable<Integer> resendMessage(String messageId, @SourceMarker int type, boolean ignoreNotification);

  Observable<Boolean> deleteMessageForAll(String conversationId, int type, String messageId);

  /**
   * Takes the numeric IM group id, while fetchGroupMemberIds and getGroupMemberCount take the
   * group id as a string.
   */
  Long[] getGroupMemberIds(long imGroupId);

  Observable<Map<String, EMConversation>> loadConversations();

  /**
   * Each emission nests three values, so callers read first, then second.first and second.second.
   */
  Observable<Pair<String, Pair<String, Boolean>>> observeGroupChanges();

  /**
   * loadJoinedGroups above returns the app's Group model, while this returns the SDK's EMGroup.
   */
  Observable<List<EMGroup>> loadGroups(boolean isLocal);

  /**
   * The plural form takes an array of invited uids and sendGroupInvitation below takes one; both
   * put the inviter's uid last.
   */
  void sendGroupInvitations(String conversationId, long[] invitedUids, long inviteUid);

  String saveLocalImageMessage(String conversationId, Mention mention, int type);

  /**
   * Takes no conversation id; the two Of variants below take one as their only parameter.
   */
  Observable<EMMessage> observeChatMessages();

  Observable<EMMessage> observeCmdMessagesOf(String conversationId);

  Observable<EMMessage> observeChatMessagesOf(String conversationId);

  void sendGroupInvitation(String conversationId, long invitedUid, long inviteUid);

  void saveTimePlaceholder(String conversationId, int type, long timeCreated);

  /**
   * Normal and pay group invites take the same parameters and no conversation id, only the target
   * user ids.
   */
  void sendNormalGroupInvites(long[] userIds, String name, String imageThumb, String content,
                              String remark);

  void sendPayGroupInvites(long[] userIds, String name, String imageThumb, String content, String remark);

  int getGroupMemberCount(String groupId, boolean online);

  void deleteGroupConversation(String conversationId);

  /**
   * IMNotificationManager subscribes with apply set to true in start and only logs each emitted
   * message.
   */
  Observable<EMMessage> observeCmdMessages(boolean apply);
}
