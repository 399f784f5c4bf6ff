/*
 * Immutable value for a group conversation row. Only the nested Builder fills the private
 * constructor, and it checks that every property except the last message is set. equals and
 * hashCode cover all seven properties. equals accepts any GroupConversation by reading its
 * getters, so two rows built from the same data compare equal. The Builder can also start from an
 * existing conversation to change single fields.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GroupConversation extends GroupConversation {

   /**
    * Only lastMessage may be null. build rejects a null for each of the others, which lets equals
    * and hashCode use them without null checks.
    */
   private final String id;
   private final String name;
   private final String avatarUrl;
   private final int unread;
   private final ZonedDateTime lastActiveTime;
   private final BaseMessage lastMessage;
   private final Group group;

  private AutoValue_GroupConversation(
       String id,
       String name,
       String avatarUrl,
       int unread,
       ZonedDateTime lastActiveTime,
       @Nullable BaseMessage lastMessage,
       Group group) {
    this.id = id;
    this.name = name;
    this.avatarUrl = avatarUrl;
    this.unread = unread;
    this.lastActiveTime = lastActiveTime;
    this.lastMessage = lastMessage;
    this.group = group;
  }

  @Override
   public String getId() {
    return id;
  }

  @Override
   public String getName() {
    return name;
  }

  @Override
   public String getAvatarUrl() {
    return avatarUrl;
  }

  @Override
   public int getUnread() {
    return unread;
  }

  @Override
   public ZonedDateTime getLastActiveTime() {
    return lastActiveTime;
  }

  @Override
  @Nullable
  public BaseMessage getLastMessage() {
    return lastMessage;
  }

  @Override
   public Group getGroup() {
    return group;
  }

  @Override
   public String toString() {
    return "GroupConversation{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "avatarUrl=" + avatarUrl + ", "
         + "unread=" + unread + ", "
         + "lastActiveTime=" + lastActiveTime + ", "
         + "lastMessage=" + lastMessage + ", "
         + "group=" + group
        + "}";
  }

  @Override
   public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupConversation) {
      GroupConversation that = (GroupConversation) o;
      // Each property of the other object is read through its getter, so this also works against
      // other GroupConversation implementations. Only lastMessage gets a null-aware comparison.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.avatarUrl.equals(that.getAvatarUrl()))
           && (this.unread == that.getUnread())
           && (this.lastActiveTime.equals(that.getLastActiveTime()))
           && ((this.lastMessage == null) ? (that.getLastMessage() == null) : this.lastMessage.equals(that.getLastMessage()))
           && (this.group.equals(that.getGroup()));
    }
    return false;
  }

  @Override
   public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash, so swapping two values changes the result. A null lastMessage adds 0.
    // For example, a running value of 1000003 XORed with an unread of 2 gives 1000001.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= this.unread;
    h *= 1000003;
    h ^= this.lastActiveTime.hashCode();
    h *= 1000003;
    h ^= (lastMessage == null) ? 0 : lastMessage.hashCode();
    h *= 1000003;
    h ^= this.group.hashCode();
    return h;
  }

  static final class Builder extends GroupConversation.Builder {
    private String id;
    private String name;
    private String avatarUrl;
    /**
     * unread is a boxed Integer so that null can mean not yet set, which an int cannot express.
     */
    private Integer unread;
    private ZonedDateTime lastActiveTime;
    private BaseMessage lastMessage;
    private Group group;

    Builder() {
    }

    /**
     * Copies every property from an existing conversation so a caller can change a few fields and
     * build a new value.
     */
    Builder(GroupConversation source) {
      this.id = source.getId();
      this.name = source.getName();
      this.avatarUrl = source.getAvatarUrl();
      this.unread = source.getUnread();
      this.lastActiveTime = source.getLastActiveTime();
      this.lastMessage = source.getLastMessage();
      this.group = source.getGroup();
    }

    @Override
    public GroupConversation.Builder setConversationId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public GroupConversation.Builder setTitle(String name) {
      this.name = name;
      return this;
    }

    @Override
    public GroupConversation.Builder setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    @Override
    public GroupConversation.Builder setUnreadCount(int unread) {
      this.unread = unread;
      return this;
    }

    @Override
    public GroupConversation.Builder setUpdatedAt(ZonedDateTime lastActiveTime) {
      this.lastActiveTime = lastActiveTime;
      return this;
    }

    /**
     * This is the only setter whose null build accepts.
     */
    @Override
    public GroupConversation.Builder setLastMessage(@Nullable BaseMessage lastMessage) {
      this.lastMessage = lastMessage;
      return this;
    }

    @Override
    public GroupConversation.Builder setGroup(Group group) {
      this.group = group;
      return this;
    }

    @Override
    public GroupConversation build() {
      // The names of unset required properties are gathered so that one exception lists them all.
      // For example, with name and group never set, the message is "Missing required properties:
      // name group".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.avatarUrl == null) {
        missing += " avatarUrl";
      }
      if (this.unread == null) {
        missing += " unread";
      }
      if (this.lastActiveTime == null) {
        missing += " lastActiveTime";
      }
      if (this.group == null) {
        missing += " group";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GroupConversation(
          this.id,
          this.name,
          this.avatarUrl,
          this.unread,
          this.lastActiveTime,
          this.lastMessage,
          this.group);
    }
  }

}
