package com.vallevo.livestreaming.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * {
 "new_friend_unread_count": 0,
 "system_message_unread_count": 0
 }
 */
public abstract class CommonUnread {
    public abstract int new_friend_unread_count();
    public abstract int system_message_unread_count();

    public static TypeAdapter<CommonUnread> typeAdapter(Gson gson) {
        return new AutoValue_CommonUnread.GsonTypeAdapter(gson);
    }
}
