/*
 * Converts a group's two block settings to and from JSON through Gson: has_block_group_chat and
 * has_block_group_bc. The write method always emits both keys. The read method takes them in any
 * order, drops nulls and unknown keys, and treats any missing flag as false.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupSetting extends $AutoValue_GroupSetting {

  AutoValue_GroupSetting(
      boolean has_block_group_chat,
      boolean has_block_group_bc) {
    super(has_block_group_chat, has_block_group_bc);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupSetting> {
    private final TypeAdapter<Boolean> has_block_group_chatAdapter;
    private final TypeAdapter<Boolean> has_block_group_bcAdapter;

    /**
     * Both flags use the Boolean adapter from this Gson, looked up once when the adapter is built.
     */
    public GsonTypeAdapter(Gson gson) {
      this.has_block_group_chatAdapter = gson.getAdapter(Boolean.class);
      this.has_block_group_bcAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter writer, GroupSetting object) throws IOException {
      // Both keys are always written, because primitive booleans can never be null.
      writer.beginObject();
      writer.name("has_block_group_chat");
      has_block_group_chatAdapter.write(writer, object.has_block_group_chat());
      writer.name("has_block_group_bc");
      has_block_group_bcAdapter.write(writer, object.has_block_group_bc());
      writer.endObject();
    }

    @Override
    public GroupSetting read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults of false mean an empty object {} reads as "nothing blocked".
      boolean has_block_group_chat_ = false;
      boolean has_block_group_bc_ = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped before the switch runs, which keeps the unboxing below from
        // meeting a null Boolean.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "has_block_group_chat": {
            has_block_group_chat_ = has_block_group_chatAdapter.read(reader);
            break;
          }
          case "has_block_group_bc": {
            has_block_group_bc_ = has_block_group_bcAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped, so other setting fields from the server do not fail
            // parsing.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_GroupSetting(
          has_block_group_chat_,
          has_block_group_bc_);
    }
  }
}
