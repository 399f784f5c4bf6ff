/*
 * An immutable value holding a user id and two int bounds, start and end. It is made directly
 * through create, or read and written as JSON through the Gson TypeAdapter that createTypeAdapter
 * returns.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Mention {

    public static Mention create(@NonNull String uid, int start, int end){
        return new AutoValue_Mention(uid, start, end);
    }

    public static TypeAdapter<Mention> createTypeAdapter(Gson gson) {
        return new AutoValue_Mention.GsonTypeAdapter(gson);
    }

    /**
     * Stored under the JSON name "uid" rather than the method name. It is marked nullable, so a
     * mention read from JSON may lack it, even though create asks for a non-null uid.
     */
    @SerializedName("uid")
    public abstract @Nullable String getUserId();

    public abstract int getStart();

    public abstract int getEnd();
}
