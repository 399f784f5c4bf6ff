/*
 * Converts ImUserSetting values to and from JSON objects with Gson. All four settings are boxed
 * Booleans, so each one can be true, false or absent. That difference is preserved in both
 * directions: write omits null settings, and read leaves a setting null unless the input gives it
 * a real value. The nested GsonTypeAdapter holds one Boolean delegate per setting.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ImUserSetting extends $AutoValue_ImUserSetting {

  AutoValue_ImUserSetting(
      final Boolean has_block_single_chat,
      final Boolean has_block_single_bc,
      final Boolean has_block_bc_invite,
      final Boolean has_been_block_single_chat) {
    super(has_block_single_chat, has_block_single_bc, has_block_bc_invite, has_been_block_single_chat);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImUserSetting> {
    private final TypeAdapter<Boolean> has_block_single_chatAdapter;
    private final TypeAdapter<Boolean> has_block_single_bcAdapter;
    private final TypeAdapter<Boolean> has_block_bc_inviteAdapter;
    private final TypeAdapter<Boolean> has_been_block_single_chatAdapter;

    /**
     * The four lookups all request the same Boolean type; each is resolved once when the adapter
     * is built.
     */
    public GsonTypeAdapter(Gson gson) {
      this.has_block_single_chatAdapter = gson.getAdapter(Boolean.class);
      this.has_block_single_bcAdapter = gson.getAdapter(Boolean.class);
      this.has_block_bc_inviteAdapter = gson.getAdapter(Boolean.class);
      this.has_been_block_single_chatAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ImUserSetting object) throws IOException {
      // Each setting is written only when non-null. A value with every setting null serializes as
      // {}, and one with only has_block_bc_invite set to false gives
      // {"has_block_bc_invite":false}.
      jsonWriter.beginObject();
      if (object.has_block_single_chat() != null) {
        jsonWriter.name("has_block_single_chat");
        has_block_single_chatAdapter.write(jsonWriter, object.has_block_single_chat());
      }
      if (object.has_block_single_bc() != null) {
        jsonWriter.name("has_block_single_bc");
        has_block_single_bcAdapter.write(jsonWriter, object.has_block_single_bc());
      }
      if (object.has_block_bc_invite() != null) {
        jsonWriter.name("has_block_bc_invite");
        has_block_bc_inviteAdapter.write(jsonWriter, object.has_block_bc_invite());
      }
      if (object.has_been_block_single_chat() != null) {
        jsonWriter.name("has_been_block_single_chat");
        has_been_block_single_chatAdapter.write(jsonWriter, object.has_been_block_single_chat());
      }
      jsonWriter.endObject();
    }

    @Override
    public ImUserSetting read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Locals start as null, not false, so a setting missing from the input stays distinguishable
      // from an explicit false.
      Boolean has_block_single_chat = null;
      Boolean has_block_single_bc = null;
      Boolean has_block_bc_invite = null;
      Boolean has_been_block_single_chat = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and treated like an absent key. For example,
        // {"has_block_single_chat":null} reads the same as {}, and writing the result back omits
        // the key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Names match exactly. If a name repeats, the later value replaces the earlier one.
        switch (_name) {
          case "has_block_single_chat": {
            // Values are stored without unboxing, so nothing here can fail on a null result.
            has_block_single_chat = has_block_single_chatAdapter.read(jsonReader);
            break;
          }
          case "has_block_single_bc": {
            has_block_single_bc = has_block_single_bcAdapter.read(jsonReader);
            break;
          }
          case "has_block_bc_invite": {
            has_block_bc_invite = has_block_bc_inviteAdapter.read(jsonReader);
            break;
          }
          case "has_been_block_single_chat": {
            has_been_block_single_chat = has_been_block_single_chatAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped with their whole value, so extra fields in the input are
          // ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Settings that never appeared are passed to the constructor as null.
      return new AutoValue_ImUserSetting(
          has_block_single_chat,
          has_block_single_bc,
          has_block_bc_invite,
          has_been_block_single_chat);
    }
  }

}
