/*
 * Reads and writes a UserVerifyStatus as a JSON object with one integer member, "status". If that
 * member is absent or null when reading, the status stays 0, and any other members are skipped.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserVerifyStatus extends $AutoValue_UserVerifyStatus {

  AutoValue_UserVerifyStatus(
      int status) {
    super(status);
  }

  /**
   * This is the Gson adapter for UserVerifyStatus. Every written object contains exactly the
   * "status" member.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserVerifyStatus> {
    private final TypeAdapter<Integer> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter writer, UserVerifyStatus object) throws IOException {
      writer.beginObject();
      writer.name("status");
      statusAdapter.write(writer, object.status());
      writer.endObject();
    }

    @Override
    public UserVerifyStatus read(JsonReader reader) throws IOException {
      // The default of 0 is what a response without a usable "status" produces. For example,
      // {"status":null,"extra":1} gives status 0.
      int status = 0;

      reader.beginObject();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are consumed and ignored here so they never reach the int assignment in the
        // switch.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_UserVerifyStatus(status);
    }
  }
}
