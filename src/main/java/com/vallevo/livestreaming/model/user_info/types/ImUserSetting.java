/*
 * Holds a user's chat block settings as nullable Booleans, read and written through the Gson
 * adapter returned by typeAdapter.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class ImUserSetting {

    //屏蔽加入广播讨论组
    @Nullable
    abstract public Boolean has_block_bc_invite();

    @Nullable
    abstract public Boolean has_block_single_bc();

    @Nullable
    abstract public Boolean has_been_block_single_chat();
    //屏蔽对方聊天
    @Nullable
    abstract public Boolean has_block_single_chat();



    public static TypeAdapter<ImUserSetting> typeAdapter(Gson gson) {
        return new AutoValue_ImUserSetting.GsonTypeAdapter(gson);
    }
}
