/*
 * Declares a value type with three long ids, a message, an int status and an int type, and a
 * nested ApiUser; typeAdapter gives Gson the AutoValue_ApiNewFriendRecord adapter for reading and
 * writing it as JSON.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 好友通知
 */
@AutoValue
public abstract class ApiNewFriendRecord {
    public static TypeAdapter<ApiNewFriendRecord> typeAdapter(Gson gson) {
        return new AutoValue_ApiNewFriendRecord.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract long uid();

    public abstract long friend_uid();

    public abstract String message();

    public abstract int status();

    public abstract int type();

    public abstract ApiUser user();
}
