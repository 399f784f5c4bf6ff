/*
 * Converts a group status, made of a numeric id and an optional ApiBcFeed, to and from JSON
 * through Gson. The constructor resolves the delegate adapters once from the given Gson, and both
 * write and read reuse them. The write method always emits "id" but emits "bc" only when it is
 * non-null. The read method accepts keys in any order, drops nulls and unknown keys, and then
 * builds the immutable value through the package constructor.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;

import java.io.IOException;

final class AutoValue_ApiGroupStatus extends $AutoValue_ApiGroupStatus {

  AutoValue_ApiGroupStatus(
      long id,
      ApiBcFeed bc) {
    super(id, bc);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ApiGroupStatus> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<ApiBcFeed> bcAdapter;

    /**
     * The ApiBcFeed adapter is whatever this Gson has registered for that type, so nested feed
     * parsing depends on how the Gson was built.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.bcAdapter = gson.getAdapter(ApiBcFeed.class);
    }

    @Override
    public void write(JsonWriter writer, ApiGroupStatus object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      // Leaving out a null bc means the output never carries a "bc" key for it, and read treats a
      // missing key the same as a null one.
      if (object.bc() != null) {
        writer.name("bc");
        bcAdapter.write(writer, object.bc());
      }
      writer.endObject();
    }

    @Override
    public ApiGroupStatus read(JsonReader reader) throws IOException {
      reader.beginObject();
      // These are the defaults for absent keys, so a body without "id" yields id 0 and bc null.
      long id_ = 0L;
      ApiBcFeed bc_ = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null for any key is consumed and ignored, so {"id":null} leaves id at 0 instead
        // of failing.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id_ = idAdapter.read(reader);
            break;
          }
          case "bc": {
            bc_ = bcAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra fields from the server do not break
            // parsing.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_ApiGroupStatus(
          id_,
          bc_);
    }
  }
}
