/*
 * Immutable pair of group flags, has_block_group_chat and has_block_group_bc, read from and
 * written to JSON through the Gson adapter.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GroupSetting {

    public abstract boolean has_block_group_chat();

    public abstract boolean has_block_group_bc();

    public static TypeAdapter<GroupSetting> typeAdapter(Gson gson) {
        return new AutoValue_GroupSetting.GsonTypeAdapter(gson);
    }

}
