/*
 * Stores a list of strings in one text column as a Gson JSON array. For example, the list a, b is
 * encoded as ["a","b"] and decoded back to the same list.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqldelight.ColumnAdapter;

import java.util.List;

class StringListSqlDelightAdapter implements ColumnAdapter<List<String>, String> {

    private final Gson mGson;

    StringListSqlDelightAdapter(Gson gson) {
        mGson = gson;
    }

    @NonNull
    @Override
    public List<String> decode(String databaseValue) {
        // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
        // would otherwise lose, so Gson builds a list of strings.
        return mGson.fromJson(databaseValue, new TypeToken<List<String>>() {}.getType());
    }

    @Override
    public String encode(@NonNull List<String> value) {
        return mGson.toJson(value);
    }
}
