package com.vallevo.livestreaming.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * apk update info
 * {"force_update":false,"latest":"1.0.0"}
 */
public abstract class VersionInfo {
    public abstract boolean force_update();

    public abstract String latest();

    public static TypeAdapter<VersionInfo> typeAdapter(Gson gson) {
        return new AutoValue_VersionInfo.GsonTypeAdapter(gson);
    }
}
