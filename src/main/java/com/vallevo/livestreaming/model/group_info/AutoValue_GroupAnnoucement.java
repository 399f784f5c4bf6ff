/*
 * Converts a group announcement to and from JSON through Gson. It holds an int id, a group id, an
 * author uid, the announcement text, two timestamps kept as plain strings, and an optional User.
 * The constructor looks up each delegate adapter once from the Gson. The write method emits every
 * field except user, which it drops when null. The read method fills local defaults from keys in
 * any order, ignores nulls and unknown keys, and then calls the package constructor.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupAnnoucement extends $AutoValue_GroupAnnoucement {

  AutoValue_GroupAnnoucement(
      int id,
      long group_id,
      long uid,
      String announcement,
      String created_at,
      String updated_at,
      User user) {
    super(id, group_id, uid, announcement, created_at, updated_at, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupAnnoucement> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Long> group_idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> announcementAdapter;
    private final TypeAdapter<String> created_atAdapter;
    private final TypeAdapter<String> updated_atAdapter;
    private final TypeAdapter<User> userAdapter;

    /**
     * Each field keeps its own adapter even where the lookups match, such as the two Long and
     * three String adapters. The lookups happen once here, so the same adapter instance serves
     * every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.group_idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.announcementAdapter = gson.getAdapter(String.class);
      this.created_atAdapter = gson.getAdapter(String.class);
      this.updated_atAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(User.class);
    }

    @Override
    public void write(JsonWriter writer, GroupAnnoucement object) throws IOException {
      // The six fields before user are always handed to their adapters, even when a string is
      // null. Only a null user causes its name to be left out entirely.
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("group_id");
      group_idAdapter.write(writer, object.group_id());
      writer.name("uid");
      uidAdapter.write(writer, object.uid());
      writer.name("announcement");
      announcementAdapter.write(writer, object.announcement());
      writer.name("created_at");
      created_atAdapter.write(writer, object.created_at());
      writer.name("updated_at");
      updated_atAdapter.write(writer, object.updated_at());
      if (object.user() != null) {
        writer.name("user");
        userAdapter.write(writer, object.user());
      }
      writer.endObject();
    }

    @Override
    public GroupAnnoucement read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A missing key or a JSON null leaves 0 for the numeric fields and null for the strings and
      // the user. This means an announcement with no "group_id" reads as group 0.
      int id_ = 0;
      long group_id_ = 0L;
      long uid_ = 0L;
      String announcement_ = null;
      String created_at_ = null;
      String updated_at_ = null;
      User user_ = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Nulls are discarded here, before the switch runs, so the unboxing of Integer or Long
        // values below never sees a JSON null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id_ = idAdapter.read(reader);
            break;
          }
          case "group_id": {
            group_id_ = group_idAdapter.read(reader);
            break;
          }
          case "uid": {
            uid_ = uidAdapter.read(reader);
            break;
          }
          case "announcement": {
            announcement_ = announcementAdapter.read(reader);
            break;
          }
          case "created_at": {
            // The created_at and updated_at values stay raw strings, and no date parsing happens
            // in this adapter.
            created_at_ = created_atAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updated_at_ = updated_atAdapter.read(reader);
            break;
          }
          case "user": {
            user_ = userAdapter.read(reader);
            break;
          }
          default: {
            // An unrecognised key has its whole value skipped, including nested objects, so
            // parsing stays in step with the stream.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // If a key appears more than once, the last value read for it is the one passed here.
      return new AutoValue_GroupAnnoucement(
          id_,
          group_id_,
          uid_,
          announcement_,
          created_at_,
          updated_at_,
          user_);
    }
  }
}
