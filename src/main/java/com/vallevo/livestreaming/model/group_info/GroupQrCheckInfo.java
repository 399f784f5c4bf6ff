/*
 * Immutable result of a group QR check: the group's id, name and creation time, plus the is_full
 * and is_in flags. The value is parsed from JSON through the Gson adapter that typeAdapter
 * returns.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

/**
 * 群组邀请详情
 */
@AutoValue
public abstract class GroupQrCheckInfo {

    public abstract boolean is_full();

    public abstract boolean is_in();

    public abstract long id();

    public abstract String name();

    /**
     * The creation time uses the type ZonedDateTime as it stands.
     */
    public abstract ZonedDateTime created_at();


    public static TypeAdapter<GroupQrCheckInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupQrCheckInfo.GsonTypeAdapter(gson);
    }

}
