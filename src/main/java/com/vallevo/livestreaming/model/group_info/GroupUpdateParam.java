/*
 * Builds the body of a partial group update. Every property is nullable, so one request can carry
 * only the setting being changed. Each static helper starts a fresh builder, sets one field (or,
 * for the poster, two fields), builds the value, and the Gson adapter turns it into JSON. Boolean
 * switches are carried as integers: true for isOff becomes 1 and false becomes 0.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GroupUpdateParam {

    abstract
    @Nullable
    String name();

    abstract
    @Nullable
    String introduction();

    abstract
    @Nullable
    Integer is_invite_off();

    abstract
    @Nullable
    Integer is_share_end_bc_off();

    abstract
    @Nullable
    Integer is_create_bc_off();

    abstract
    @Nullable
    Integer template_id();

    abstract
    @Nullable
    String template_generated_bg_url();

    @AutoValue.Builder
    abstract static class Builder {
        abstract Builder name(String name);
        abstract Builder introduction(String introduction);
        abstract Builder is_invite_off(Integer invite_off);
        abstract Builder is_share_end_bc_off(Integer share_end_bc_off);
        abstract Builder is_create_bc_off(Integer  create_bc_off);
        abstract Builder template_id(Integer template_id);
        abstract Builder template_generated_bg_url(String template_generated_bg_url);
        abstract GroupUpdateParam build();
    }

    static GroupUpdateParam updateName(String name) {
        return builder().name(name).build();
    }

    static GroupUpdateParam updateStartLiveStatus(boolean isOff) {
        return builder().is_create_bc_off(isOff ? 1 : 0).build();
    }

    static GroupUpdateParam updateInviteShareStatus(boolean isOff) {
        return builder().is_invite_off(isOff? 1: 0).build();
    }

    /**
     * This is the only helper that sets two fields: the template id and the generated background
     * URL are sent together.
     */
    static GroupUpdateParam updatePoster(int templateId, String posterPath) {
        return builder().template_id(templateId).template_generated_bg_url(posterPath).build();
    }

    static GroupUpdateParam updatePlaybackShareStatus(boolean isOff) {
        return builder().is_share_end_bc_off(isOff? 1: 0).build();
    }

    static GroupUpdateParam updateIntroduction(String info) {
        return builder().introduction(info).build();
    }

    private static GroupUpdateParam.Builder builder() {
        return new $AutoValue_GroupUpdateParam.Builder();
    }

    public static TypeAdapter<GroupUpdateParam> typeAdapter(Gson gson) {
        return new AutoValue_GroupUpdateParam.GsonTypeAdapter(gson);
    }
}
