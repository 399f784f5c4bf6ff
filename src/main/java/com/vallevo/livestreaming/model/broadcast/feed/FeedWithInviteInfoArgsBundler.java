/*
 * Stores a FeedWithInviteInfo, including its nested Feed, in a Bundle as a JSON string using the
 * shared Gson instance, and restores it by parsing that string.
 */
package com.vallevo.livestreaming.model.broadcast.feed;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

public class FeedWithInviteInfoArgsBundler implements ArgsBundler<FeedWithInviteInfo>  {
    @Override
    public void put(String key, FeedWithInviteInfo value, Bundle bundle) {
        bundle.putString(key, GsonProvider.getInstance().getGson().toJson(value,FeedWithInviteInfo.class));
    }

    @Override
    public FeedWithInviteInfo get(String key, Bundle bundle) {
        // Returns null when the key is absent or holds an empty string, skipping Gson entirely.
        String encodedStr = bundle.getString(key);
        if(!TextUtils.isEmpty(encodedStr)) {
            return GsonProvider.getInstance().getGson().fromJson(encodedStr, FeedWithInviteInfo.class);
        }else {
            return null;
        }
    }
}
