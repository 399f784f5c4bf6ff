package com.vallevo.livestreaming.ui.home.im_conversations.item;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupStatus;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * Maps a group to its conversation row; a group with a live broadcast gets that broadcast, sent by
 * the group owner, as its last message. Blocks on the group status, so it runs off the main thread.
 */
public class Group2ConversationMapper {

  private final GroupRepo groupRepo;
  private final UserRepo userRepo;

  @Inject
  Group2ConversationMapper(GroupRepo groupRepo, UserRepo userRepo) {
    this.groupRepo = groupRepo;
    this.userRepo = userRepo;
  }

  public ConversationItem mapGroup(Group group) {
    // Blocks until the first status arrives; an empty stream makes first() throw instead of
    // returning null.
    GroupStatus status = groupRepo.groupStatus(group.id()).toBlocking().first();
    BaseMessage lastMessage = null;
    ZonedDateTime updatedAt = group.updated_at();
    // Without a broadcast, the row keeps the group's updated_at and a null last message.
    if (status.bc() != null) {
      UserInfoModel owner = userRepo.otherUserInfo(group.owner_uid(), false).toBlocking().first();
      BroadcastMessage broadcast = BroadcastMessage.createBroadcast(group.im_group_id(), status.bc(), owner);
      lastMessage = broadcast;
      // The row time then follows the broadcast, not the group's last update.
      updatedAt = broadcast.getMessageTime();
    }
    // Group rows always carry an unread count of 0.
    return GroupConversation.builder()
        .setConversationId(group.im_group_id())
        .setTitle(group.name())
        .setAvatarUrl(group.avatar_url())
        .setUnreadCount(0)
        .setLastMessage(lastMessage)
        .setUpdatedAt(updatedAt)
        .setGroup(group)
        .build();
  }
}
