/*
 * Turns the IM SDK's map of conversations, keyed by conversation id, into conversation rows, and
 * can be passed directly as an Rx map function. Each entry is converted on its own. One-to-one
 * chats look up the peer user. Group chats look up the group and may use
 * Group2ConversationMapper's row when it carries a broadcast. Repository lookups are read with
 * toBlocking().first(), so each conversion waits for them on the calling thread.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import com.hyphenate.chat.EMConversation;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BasicMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.MessageHelper;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.NoticeMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.functions.Func1;

import tv.evrovel.im.core.ChatRepository;

public class ConversationFactory implements Func1<Map<String, EMConversation>, List<ConversationItem>> {

  private final UserRepo userRepo;
  private final GroupRepo groupRepo;
  private final MessageHelper messageConverter;
  private final Group2ConversationMapper conversationMapper;
  private final ChatRepository chatRepository;


  @Inject ConversationFactory(UserRepo userRepo, GroupRepo groupRepo, MessageHelper messageConverter, Group2ConversationMapper conversationMapper, ChatRepository chatRepository) {
    this.userRepo = userRepo;
    this.groupRepo = groupRepo;
    this.messageConverter = messageConverter;
    this.conversationMapper = conversationMapper;
    this.chatRepository = chatRepository;
  }

  @Override public List<ConversationItem> call(Map<String, EMConversation> emConversations) {
    return ConversationFactory.this.toConversations(emConversations);
  }

  public List<ConversationItem> toConversations(Map<String, EMConversation> conversationsMap) {

    // Rows come out in the map's key order; nothing here sorts them.
    List<ConversationItem> items = new ArrayList<>(conversationsMap.size());

    for (String conversationId : conversationsMap.keySet()) {
      try {
        ConversationItem item = toConversation(conversationId, conversationsMap.get(conversationId));
        if (item != null) {
          items.add(item);
        }
      } catch (Exception e) {
        // A failure in one entry, such as a non-numeric chat id or a lookup that emits nothing, is
        // printed and that entry dropped, so the rest still convert.
        e.printStackTrace();
      }
    }

    return items;
  }

  public ConversationItem toConversation(String id, EMConversation conversation) {
    ConversationItem item = null;
    // Conversations with no loaded messages produce no row, and toConversations skips the null.
    if (conversation.getAllMessages().isEmpty()) {
      return item;
    }

    Group group;
    BaseMessage lastMessage;

    EMConversation.EMConversationType type = conversation.getType();
    // Conversation types other than Chat and GroupChat match no case and return null.
    switch (type) {
      case Chat:
        // id  -->  uid
        lastMessage = messageConverter.mapOne(conversation.getLastMessage());
        // Messages the converter cannot map yield null, and the conversation is left out.
        if (lastMessage == null) {
          return item;
        }
        // The id is parsed as the peer's uid. first() blocks until the repository emits and throws
        // if it completes empty.
        UserInfoModel user = userRepo.otherUserInfo(Long.parseLong(id), false)
          .toBlocking()
          .first();
        // The row's time is taken from its last message, and that time is what
        // ConversationComparator sorts on.
        item = UserConversation.builder()
          .setConversationId(id)
          .setTitle(UserRepo.usernameOrRemark(user))
          .setAvatarUrl(user.avatar_url())
          .setUnreadCount(conversation.getUnreadMsgCount())
          .setLastMessage(lastMessage)
          .setUpdatedAt(lastMessage.getMessageTime())
          .setUser(user)
          .build();
        break;
      case GroupChat:
        // id  -->  group_id
        lastMessage = messageConverter.mapOne(conversation.getLastMessage());

        // lastMessage is converted above, but its null check waits until after this lookup, so
        // deleteGroupConversation can run even when the message is null.
        try {
          group = groupRepo.getGroupByImId(id, false)
            .toBlocking()
            .first();
        } catch (NoSuchElementException e) {
          // No group is known for this conversation id.
          chatRepository.deleteGroupConversation(id);
          return item;
        }

        if (lastMessage == null) {
          return item;
        }

        // For notice or basic messages, prefer the group's mapped conversation when it carries a broadcast.
        if (lastMessage instanceof NoticeMessage || lastMessage instanceof BasicMessage) {
          // If the mapped group row's last message is not a broadcast, that row is discarded and
          // rebuilt below from this conversation's own last message.
          item = conversationMapper.mapGroup(group);
          if (item.getLastMessage() instanceof BroadcastMessage) {
            return item;
          }
        }

        item = GroupConversation.builder()
          .setConversationId(id)
          .setTitle(group.name())
          .setAvatarUrl(group.avatar_url())
          .setUnreadCount(conversation.getUnreadMsgCount())
          .setLastMessage(lastMessage)
          .setUpdatedAt(lastMessage.getMessageTime())
          .setGroup(group)
          .build();
        break;
    }

    return item;
  }
}
