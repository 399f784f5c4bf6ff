/*
 * Concrete PushUserInfo plus its JSON adapter. write emits uid and then username, and read
 * collects both members in any order before building the value.
 */
package com.vallevo.livestreaming.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPushContent_PushUserInfo extends $AutoValue_CustomPushContent_PushUserInfo {

  AutoValue_CustomPushContent_PushUserInfo(
      long uid,
      String username) {
    super(uid, username);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomPushContent.PushUserInfo> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;

    /**
     * Fetches both adapters once per GsonTypeAdapter, so each read and write reuses them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, CustomPushContent.PushUserInfo object) throws IOException {
      writer.beginObject();
      writer.name("uid");
      uidAdapter.write(writer, object.uid());
      writer.name("username");
      usernameAdapter.write(writer, object.username());
      writer.endObject();
    }

    @Override
    public CustomPushContent.PushUserInfo read(JsonReader reader) throws IOException {
      reader.beginObject();
      long uid = 0;
      // uid defaults to 0 when absent. username stays null if it is missing or JSON null, and the
      // constructor then throws NullPointerException, so a user object without a username fails
      // the read.
      String username = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are consumed and skipped; unknown names fall to the default branch and are
        // skipped as well.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(reader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_CustomPushContent_PushUserInfo(uid, username);
    }
  }
}
