/*
 * Lets the fragment-args library store a LocationItem in a Bundle as a JSON string written by the
 * shared Gson instance, and read it back the same way. get and put only forward to the typed
 * getItem and putItem.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

public class LocationItemBundler implements ArgsBundler {
    @Override
    public Object get(String key, Bundle bundle) {
        return getItem(key, bundle);
    }

    @Override
    public void put(String key, Object value, Bundle bundle) {
        putItem(key, (LocationItem) value, bundle);
    }
    public void putItem(String key, LocationItem location, Bundle bundle){
        bundle.putString(key, GsonProvider.getInstance().getGson().toJson(location, LocationItem.class));
    }
    public LocationItem getItem(String key, Bundle bundle){
        String value = bundle.getString(key);
        // A missing or empty entry reads back as null instead of being handed to the parser.
        return (!TextUtils.isEmpty(value))
                ? GsonProvider.getInstance().getGson().fromJson(value, LocationItem.class)
                : null;
    }
}
