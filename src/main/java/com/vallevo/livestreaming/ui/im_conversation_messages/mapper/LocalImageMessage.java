/*
 * A message pointing at an image through two Uris, one for the full image and one for its
 * thumbnail, plus a width and a height. create presets the base fields with a status chosen by the
 * caller. The image data is still set on the builder.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

/**
 * 本地图片消息
 */
@AutoValue
public abstract class LocalImageMessage extends BaseMessage {

    /**
     * Unread is false and status is used as given. Both Uris and both dimensions still need
     * setting before build().
     */
    public static LocalImageMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status) {
        return new AutoValue_LocalImageMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId).setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender)
                .setUnread(false);
    }

    public abstract @NonNull Uri getImageUri();

    public abstract @NonNull Uri getThumbnailUri();

    /**
     * Width and height are plain ints with no range check in this class, so zero or negative
     * values pass through unchanged.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    @AutoValue.Builder
    abstract public static class Builder {

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setImageUri(Uri imageUri);

        public abstract Builder setThumbnailUri(Uri thumbUri);

        public abstract Builder setWidth(int width);

        public abstract Builder setHeight(int height);

        public abstract Builder setStatus(int status);

        public abstract Builder setUnread(boolean unread);

        public abstract LocalImageMessage build();
    }
}
