/*
 * Combines the basic, credential and live info interfaces with an ApiUser and supplies a Gson
 * adapter built from the given Gson.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;

public abstract class ApiBcFeed implements BcBasicInfo, BcCredentialInfo, BcLiveInfo {

    public abstract ApiUser user();

    public static TypeAdapter<ApiBcFeed> typeAdapter(Gson gson) {
        return new AutoValue_ApiBcFeed.GsonTypeAdapter(gson);
    }

}
