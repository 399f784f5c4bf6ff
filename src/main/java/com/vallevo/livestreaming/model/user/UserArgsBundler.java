/*
 * FragmentArgs bundler that stores a User in a Bundle as a JSON string and parses it back, using
 * the shared Gson from GsonProvider for both directions.
 */
package com.vallevo.livestreaming.model.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

/**
 * 以 JSON 字符串形式把 User 存入 Bundle
 */
public class UserArgsBundler implements ArgsBundler<User> {
    @Override
    public void put(String key, User value, Bundle bundle) {
        bundle.putString(key, GsonProvider.getInstance().getGson().toJson(value , User.class));
    }

    @Override
    public User get(String key, Bundle bundle) {
        String userStr = bundle.getString(key);
        // A missing key or an empty string yields null rather than a parse attempt.
        if (!TextUtils.isEmpty(userStr)) {
           return GsonProvider.getInstance().getGson().fromJson(userStr , User.class);
        }
        return null;
    }
}
