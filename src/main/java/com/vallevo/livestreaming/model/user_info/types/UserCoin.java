/*
 * Wraps one int coin amount, read from JSON through the adapter that typeAdapter returns.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserCoin {

    public static TypeAdapter<UserCoin> typeAdapter(Gson gson) {
        return new AutoValue_UserCoin.GsonTypeAdapter(gson);
    }

    public abstract int amount();
}
