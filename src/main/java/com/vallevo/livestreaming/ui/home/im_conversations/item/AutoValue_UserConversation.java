/*
 * Immutable value for a one-to-one conversation row. Only the nested Builder fills the private
 * constructor, and it requires every property except the last message. equals and hashCode cover
 * all seven properties. equals accepts any UserConversation through its getters, so rows built
 * from equal data compare equal. The Builder can also copy an existing conversation so a caller
 * can change single fields.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_UserConversation extends UserConversation {

   private final String id;
   private final String name;
   private final String avatarUrl;
   private final int unread;
   private final ZonedDateTime lastActiveTime;
   private final BaseMessage lastMessage;
   /**
    * peer is read through getUser and set through setUser. Like every field here except
    * lastMessage, build never lets it be null, so equals and hashCode use it without checks.
    */
   private final UserInfoModel peer;

  private AutoValue_UserConversation(
       String id,
       String name,
       String avatarUrl,
       int unread,
       ZonedDateTime lastActiveTime,
       @Nullable BaseMessage lastMessage,
       UserInfoModel peer) {
    this.id = id;
    this.name = name;
    this.avatarUrl = avatarUrl;
    this.unread = unread;
    this.lastActiveTime = lastActiveTime;
    this.lastMessage = lastMessage;
    this.peer = peer;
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
   public UserInfoModel getUser() {
    return peer;
  }

  @Override
   public String toString() {
    // The label and field name printed here differ from the type and getter names, so logs show
    // SingleConversation and peer.
    return "SingleConversation{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "avatarUrl=" + avatarUrl + ", "
         + "unread=" + unread + ", "
         + "lastActiveTime=" + lastActiveTime + ", "
         + "lastMessage=" + lastMessage + ", "
         + "peer=" + peer
        + "}";
  }

  @Override
   public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserConversation) {
      UserConversation that = (UserConversation) o;
      // Each property of the other object is read through its getter, so this works against any
      // UserConversation implementation. Only lastMessage is compared in a null-aware way.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.avatarUrl.equals(that.getAvatarUrl()))
           && (this.unread == that.getUnread())
           && (this.lastActiveTime.equals(that.getLastActiveTime()))
           && ((this.lastMessage == null) ? (that.getLastMessage() == null) : this.lastMessage.equals(that.getLastMessage()))
           && (this.peer.equals(that.getUser()));
    }
    return false;
  }

  @Override
   public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash, so order matters. A null lastMessage contributes 0. For example, a
    // running value of 1000003 XORed with an unread of 2 gives 1000001.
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
    h ^= this.peer.hashCode();
    return h;
  }

  static final class Builder extends UserConversation.Builder {
    private String id;
    private String name;
    private String avatarUrl;
    /**
     * Boxed so that null can mark unread as never set. A primitive would default to 0 and pass the
     * check in build.
     */
    private Integer unread;
    private ZonedDateTime lastActiveTime;
    private BaseMessage lastMessage;
    private UserInfoModel peer;

    Builder() {
    }

    /**
     * Copies every property of an existing conversation, so a new value can differ in just the
     * fields set afterwards.
     */
    Builder(UserConversation source) {
      this.id = source.getId();
      this.name = source.getName();
      this.avatarUrl = source.getAvatarUrl();
      this.unread = source.getUnread();
      this.lastActiveTime = source.getLastActiveTime();
      this.lastMessage = source.getLastMessage();
      this.peer = source.getUser();
    }

    @Override
    public UserConversation.Builder setConversationId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public UserConversation.Builder setTitle(String name) {
      this.name = name;
      return this;
    }

    @Override
    public UserConversation.Builder setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    @Override
    public UserConversation.Builder setUnreadCount(int unread) {
      this.unread = unread;
      return this;
    }

    @Override
    public UserConversation.Builder setUpdatedAt(ZonedDateTime lastActiveTime) {
      this.lastActiveTime = lastActiveTime;
      return this;
    }

    /**
     * lastMessage is the one property build lets stay null.
     */
    @Override
    public UserConversation.Builder setLastMessage(@Nullable BaseMessage lastMessage) {
      this.lastMessage = lastMessage;
      return this;
    }

    @Override
    public UserConversation.Builder setUser(UserInfoModel peer) {
      this.peer = peer;
      return this;
    }

    @Override
    public UserConversation build() {
      // Unset required property names are collected so one exception reports them all. For
      // example, with avatarUrl and peer never set, the message is "Missing required properties:
      // avatarUrl peer".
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
      if (this.peer == null) {
        missing += " peer";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserConversation(
          this.id,
          this.name,
          this.avatarUrl,
          this.unread,
          this.lastActiveTime,
          this.lastMessage,
          this.peer);
    }
  }

}
