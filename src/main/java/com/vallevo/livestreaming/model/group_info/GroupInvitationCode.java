/*
 * Immutable value holding a group invitation code and its URL, read from and written to JSON
 * through the Gson adapter that typeAdapter returns.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 群组邀请码
 */
@AutoValue
public abstract class GroupInvitationCode {
    public abstract String code();

    public abstract String url();

    public static TypeAdapter<GroupInvitationCode> typeAdapter(Gson gson) {
        return new AutoValue_GroupInvitationCode.GsonTypeAdapter(gson);
    }
}
