/*
 * Value type for one emoticon package: an id and its emoticons. typeAdapter lets Gson read and
 * write it through its AutoValue implementation, and EmoticonRepo only uses the first package's
 * list.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EmotionPackage {
    public abstract long id();
    public abstract List<Emoticon> emoticons();

    public static TypeAdapter<EmotionPackage> typeAdapter(Gson gson) {
        return new AutoValue_EmotionPackage.GsonTypeAdapter(gson);
    }
}
