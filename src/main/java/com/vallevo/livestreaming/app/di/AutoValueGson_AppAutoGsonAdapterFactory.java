/*
 * Maps a requested Gson type to the typeAdapter(gson) of one of five value classes. Gson calls
 * create for each type it meets and uses the first factory that does not return null.
 */
package com.vallevo.livestreaming.app.di;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vallevo.livestreaming.push.CustomPushContent;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.SyncData;
import com.vallevo.livestreaming.ws.messages.WarningData;

/**
 * A TypeAdapterFactory for the app's objects that should be serialized/deserialized with Gson.
 */
public final class AutoValueGson_AppAutoGsonAdapterFactory extends AppAutoGsonAdapterFactory {
  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses, so a requested subclass of CustomPushContent
    // receives the CustomPushContent adapter. The checks run in order and the first match wins.
    if (CustomPushContent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomPushContent.typeAdapter(gson);
    }
    if (CustomPushContent.PushUserInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomPushContent.PushUserInfo.typeAdapter(gson);
    }
    if (GameMessageData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GameMessageData.typeAdapter(gson);
    }
    if (SyncData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncData.typeAdapter(gson);
    }
    if (WarningData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WarningData.typeAdapter(gson);
    }
    // Null tells Gson that this factory does not handle the type, so Gson moves on to the next
    // factory.
    return null;
  }
}
