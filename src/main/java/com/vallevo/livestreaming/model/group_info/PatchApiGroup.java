/*
 * Builds a group-update request that changes one setting at a time. Each static factory fills only
 * its own field, or the template pair in the case of updatePoster, and leaves every other field
 * null. The adapter from typeAdapter then writes out only that change.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.auto.value.AutoValue;
import com.google.gson.TypeAdapter;

/**
 * 更新群组信息的请求参数，只序列化非空字段
 */
@AutoValue
public abstract class PatchApiGroup {

    /**
     * The factories are package-private, so requests can only be built from within this package.
     */
    static PatchApiGroup updateName(String name) {
        return new AutoValue_PatchApiGroup(name,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * The boolean becomes 1 when the setting is off and 0 when it is on. For example,
     * updatePlaybackShareStatus(true) sets is_share_end_bc_off to 1.
     */
    static PatchApiGroup updatePlaybackShareStatus(boolean isOff) {
        return new AutoValue_PatchApiGroup(null,
                isOff ? 1 : 0,
                null,
                null,
                null,
                null);
    }

    static PatchApiGroup updateStartLiveStatus(boolean isOff) {
        return new AutoValue_PatchApiGroup(null,
                null,
                isOff ? 1 : 0,
                null,
                null,
                null);
    }

    static PatchApiGroup updateInviteShareStatus(boolean isOff) {
        return new AutoValue_PatchApiGroup(null,
                null,
                null,
                isOff ? 1 : 0,
                null,
                null);
    }

    /**
     * template_id is boxed from an int, so it is always sent, whereas the background URL is sent
     * only when it is non-null.
     */
    static PatchApiGroup updatePoster(int template_id, String template_generated_bg_url) {
        return new AutoValue_PatchApiGroup(null,
                null,
                null,
                null,
                template_id,
                template_generated_bg_url);
    }

    public static TypeAdapter<PatchApiGroup> typeAdapter(Gson gson) {
        return new AutoValue_PatchApiGroup.GsonTypeAdapter(gson);
    }

    @Nullable
    abstract String name();

    @Nullable
    abstract Integer is_share_end_bc_off();

    @Nullable
    abstract Integer is_create_bc_off();

    @Nullable
    abstract Integer is_invite_off();

    @Nullable
    abstract Integer template_id();

    @Nullable
    abstract String template_generated_bg_url();

}
