/*
 * Converts a group QR check result to and from JSON through Gson. The result holds an id, a name,
 * a ZonedDateTime creation time, and two booleans for is_full and is_in. The constructor looks up
 * the delegate adapters once from the Gson. The write method always emits all five keys. The read
 * method takes keys in any order, ignores nulls and unknown keys, and falls back to 0, null or
 * false for anything missing.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GroupQrCheckInfo extends $AutoValue_GroupQrCheckInfo {

  AutoValue_GroupQrCheckInfo(
      long id,
      String name,
      ZonedDateTime created_at,
      boolean is_full,
      boolean is_in) {
    super(id, name, created_at, is_full, is_in);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupQrCheckInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<Boolean> is_fullAdapter;
    private final TypeAdapter<Boolean> is_inAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      // created_at is parsed by whatever adapter the Gson instance holds for ZonedDateTime, so this Gson must
      // know how to handle ZonedDateTime.
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.is_fullAdapter = gson.getAdapter(Boolean.class);
      this.is_inAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Every key is written, including created_at when it is null. How a null ZonedDateTime is
     * written depends on the adapter registered for that type.
     */
    @Override public void write(JsonWriter writer, GroupQrCheckInfo object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("name");
      nameAdapter.write(writer, object.name());
      writer.name("created_at");
      created_atAdapter.write(writer, object.created_at());
      writer.name("is_full");
      // The primitive booleans are boxed here so they can be passed to the Boolean adapters.
      is_fullAdapter.write(writer, object.is_full());
      writer.name("is_in");
      is_inAdapter.write(writer, object.is_in());
      writer.endObject();
    }

    @Override public GroupQrCheckInfo read(JsonReader reader) throws IOException {
      reader.beginObject();
      long id_ = 0L;
      String name_ = null;
      ZonedDateTime created_at_ = null;
      // A missing or null is_full or is_in reads as false, so it cannot be told apart from an
      // explicit false.
      boolean is_full_ = false;
      boolean is_in_ = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id_ = idAdapter.read(reader);
            break;
          }
          case "name": {
            name_ = nameAdapter.read(reader);
            break;
          }
          case "created_at": {
            created_at_ = created_atAdapter.read(reader);
            break;
          }
          case "is_full": {
            // JSON null was already skipped, so this unboxing of the Boolean into a boolean does
            // not meet a null from the input.
            is_full_ = is_fullAdapter.read(reader);
            break;
          }
          case "is_in": {
            is_in_ = is_inAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // The created_at value passed here stays null if the key was missing or held a JSON null.
      return new AutoValue_GroupQrCheckInfo(
          id_,
          name_,
          created_at_,
          is_full_,
          is_in_);
    }
  }
}
