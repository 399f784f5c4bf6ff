/*
 * Lets a fragment argument of type AutoStartHelpConfig travel in a Bundle by storing it as a JSON
 * string from the shared Gson instance and parsing it back when read.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;
import com.vallevo.livestreaming.model.di.GsonProvider;

public class AutoStartHelpConfigBundler implements ArgsBundler<AutoStartHelpConfig> {

    @Override
    public void put(String key, AutoStartHelpConfig value, Bundle bundle) {
        bundle.putString(key, GsonProvider.getInstance().getGson().toJson(value, AutoStartHelpConfig.class));
    }

    @Override
    public AutoStartHelpConfig get(String key, Bundle bundle) {
        String json = bundle.getString(key);
        // A missing key or an empty string yields null without calling the parser.
        if (!TextUtils.isEmpty(json)) {
            return GsonProvider.getInstance().getGson().fromJson(json, AutoStartHelpConfig.class);
        }
        return null;
    }
}
