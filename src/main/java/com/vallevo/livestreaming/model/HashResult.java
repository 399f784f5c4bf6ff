/*
 * Abstract result carrying a hash string, with its Gson adapter supplied by
 * AutoValue_HashResult.GsonTypeAdapter.
 */
package com.vallevo.livestreaming.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class HashResult {

    abstract public String hash();

    public static TypeAdapter<HashResult> typeAdapter(Gson gson){
        return new AutoValue_HashResult.GsonTypeAdapter(gson);
    }
}
