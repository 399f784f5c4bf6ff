/*
 * Lets FragmentArgs store a Group in a Bundle by writing it as a JSON string with the shared Gson
 * instance and parsing it back on read.
 */
package com.vallevo.livestreaming.model.group;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

public class GroupArgsBundler implements ArgsBundler<Group> {
    @Override
    public void put(String key, Group value, Bundle bundle) {
        Gson gson = GsonProvider.getInstance().getGson();
        String s = gson.toJson(value,Group.class);

        bundle.putString(key,s);
    }

    @Override
    public Group get(String key, Bundle bundle) {
        String s = bundle.getString(key);
        // A missing key or an empty string yields null. A null Group passed to put is stored as
        // the JSON "null", which Gson also parses back to null.
        if (TextUtils.isEmpty(s)){
            return null;
        }
        Gson gson = GsonProvider.getInstance().getGson();
        return gson.fromJson(s,Group.class);
    }
}
