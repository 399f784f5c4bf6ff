/*
 * Holds two flags read from JSON: whether a user exists and whether it has a password. Both are
 * primitives, so neither can be null.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserExistenceResult {

    public static TypeAdapter<UserExistenceResult> typeAdapter(Gson gson) {
        return new AutoValue_UserExistenceResult.GsonTypeAdapter(gson);
    }

    public abstract boolean exist();

    public abstract boolean has_password();
}
