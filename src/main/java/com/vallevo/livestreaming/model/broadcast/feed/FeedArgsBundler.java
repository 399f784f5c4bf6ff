/*
 * Serializes a Feed to JSON under a Bundle key with the shared Gson instance and parses it back.
 */
package com.vallevo.livestreaming.model.broadcast.feed;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

/**
 * 以 JSON 字符串形式将 Feed 存入 Bundle
 */
public class FeedArgsBundler implements ArgsBundler<Feed> {
    @Override
    public void put(String key, Feed value, Bundle bundle) {
        bundle.putString(key, GsonProvider.getInstance().getGson().toJson(value,Feed.class));
    }

    @Override
    public Feed get(String key, Bundle bundle) {
        // A missing key or an empty string yields null without parsing, and the cached end time is
        // never carried across.
        String encodedStr = bundle.getString(key);
        if(!TextUtils.isEmpty(encodedStr)) {
            return GsonProvider.getInstance().getGson().fromJson(encodedStr, Feed.class);
        }else {
            return null;
        }
    }
}
