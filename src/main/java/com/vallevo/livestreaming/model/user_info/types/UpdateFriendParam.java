/*
 * Carries one friend-setting change as JSON through its Gson adapter; each factory fills one of
 * the two nullable fields and leaves the other null.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UpdateFriendParam {

    public static TypeAdapter<UpdateFriendParam> typeAdapter(Gson gson) {
        return new AutoValue_UpdateFriendParam.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String friend_remark();

    @Nullable
    public abstract Integer starred();


    public static UpdateFriendParam updateRemark(String remark) {
        return new AutoValue_UpdateFriendParam(remark, null);
    }

    public static UpdateFriendParam starFriend(boolean now) {
        // Maps true to 1 and false to 0, so starred is never null here.
        return new AutoValue_UpdateFriendParam(null, now ? 1 : 0);
    }
}
