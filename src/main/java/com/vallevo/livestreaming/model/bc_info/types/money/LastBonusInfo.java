package com.vallevo.livestreaming.model.bc_info.types.money;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class LastBonusInfo {

    public static final LastBonusInfo NONE = new LastBonusInfo(null);

    @Expose
    String username;

    public LastBonusInfo(@Nullable String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
