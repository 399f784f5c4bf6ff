/*
 * Converts creator records to and from JSON objects with Gson, and passes uid, name and avatar up
 * to the parent class constructor. The nested adapter looks up one Gson adapter per field when it
 * is built. write emits the three fields in a fixed order. read walks an object's keys, fills
 * local defaults and builds a single instance at the end. JSON keys differ from accessor names:
 * name travels as "username" and avatar as "avatar_url".
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BcCreator extends $$AutoValue_BcCreator {

  $AutoValue_BcCreator(long uid, String name, String avatar) {
    super(uid, name, avatar);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BcCreator> {
    private final TypeAdapter<Long> uidAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> avatarAdapter;

    /**
     * Adapters are fetched once here and reused for every read and write, so an adapter registered
     * on the passed Gson for Long or String also applies to these fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BcCreator object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // The primitive uid is boxed to Long so the Long adapter can write it.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("avatar_url");
      avatarAdapter.write(jsonWriter, object.avatar());
      jsonWriter.endObject();
    }

    @Override
    public BcCreator read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults stand in for keys that are absent or null: a payload of only
      // {"username":"a"} yields uid 0 and a null avatar.
      long gson$uid = 0;
      String gson$name = null;
      String gson$avatar = null;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
        // Unknown keys are skipped with their whole value, nested objects included, so extra
        // fields do not break parsing; a repeated key overwrites the earlier value.
        default:
          jsonReader.skipValue();
          break;
        case "uid":
          // Checking for a JSON null first keeps a null Long from being unboxed into the long,
          // which would throw; uid stays at 0 instead.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$uid = uidAdapter.read(jsonReader);
          }
          break;
        case "username":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$name = nameAdapter.read(jsonReader);
          }
          break;
        case "avatar_url":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$avatar = avatarAdapter.read(jsonReader);
          }
          break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_BcCreator(
          gson$uid,
          gson$name,
          gson$avatar);
    }
  }

}
