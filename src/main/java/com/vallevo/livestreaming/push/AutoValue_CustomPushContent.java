/*
 * Concrete CustomPushContent that also supplies its JSON form. GsonTypeAdapter looks up one
 * adapter per field from the Gson it is given and writes the fields in a fixed order. On reading
 * it walks the object's members in any order, then passes the collected values to the constructor,
 * which is where a missing type is rejected.
 */
package com.vallevo.livestreaming.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPushContent extends $AutoValue_CustomPushContent {

  AutoValue_CustomPushContent(
      long bc_id,
      String type,
      CustomPushContent.PushUserInfo from_user,
      CustomPushContent.PushUserInfo invite_user,
      long group_id) {
    super(bc_id, type, from_user, invite_user, group_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomPushContent> {
    private final TypeAdapter<Long> bc_idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<CustomPushContent.PushUserInfo> from_userAdapter;
    private final TypeAdapter<CustomPushContent.PushUserInfo> invite_userAdapter;
    private final TypeAdapter<Long> group_idAdapter;

    /**
     * Both user fields use the adapter that Gson holds for PushUserInfo, so nested users are read
     * and written through it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.bc_idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.from_userAdapter = gson.getAdapter(CustomPushContent.PushUserInfo.class);
      this.invite_userAdapter = gson.getAdapter(CustomPushContent.PushUserInfo.class);
      this.group_idAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter writer, CustomPushContent object) throws IOException {
      writer.beginObject();
      writer.name("bc_id");
      bc_idAdapter.write(writer, object.bc_id());
      writer.name("type");
      typeAdapter.write(writer, object.type());
      if (object.from_user() != null) {
        writer.name("from_user");
        from_userAdapter.write(writer, object.from_user());
      }
      if (object.invite_user() != null) {
        writer.name("invite_user");
        invite_userAdapter.write(writer, object.invite_user());
      }
      writer.name("group_id");
      group_idAdapter.write(writer, object.group_id());
      writer.endObject();
    }

    @Override
    public CustomPushContent read(JsonReader reader) throws IOException {
      reader.beginObject();
      // These are the values used when a member is absent or null: 0 for the ids and null for the
      // rest. A null type then makes the constructor throw NullPointerException.
      long bc_id = 0;
      String type = null;
      PushUserInfo from_user = null;
      PushUserInfo invite_user = null;
      long group_id = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its default instead of being
        // passed to a field adapter.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "bc_id": {
            bc_id = bc_idAdapter.read(reader);
            break;
          }
          case "type": {
            type = typeAdapter.read(reader);
            break;
          }
          case "from_user": {
            from_user = from_userAdapter.read(reader);
            break;
          }
          case "invite_user": {
            invite_user = invite_userAdapter.read(reader);
            break;
          }
          case "group_id": {
            group_id = group_idAdapter.read(reader);
            break;
          }
          // Unknown member names are skipped, so extra fields do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_CustomPushContent(bc_id, type, from_user, invite_user, group_id);
    }
  }
}
