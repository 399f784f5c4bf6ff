/*
 * Reads and writes a UserExistenceResult as a JSON object with the boolean members "exist" and
 * "has_password". The write side always emits both members. The read side starts both at false,
 * ignores nulls and unknown keys, and builds the result only after the closing brace has been
 * consumed.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserExistenceResult extends $AutoValue_UserExistenceResult {

  AutoValue_UserExistenceResult(
      final boolean exist,
      final boolean has_password) {
    super(exist, has_password);
  }

  /**
   * Each boolean field gets its own Gson Boolean adapter, both requested from the Gson instance
   * passed to the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserExistenceResult> {
    private final TypeAdapter<Boolean> existAdapter;
    private final TypeAdapter<Boolean> has_passwordAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.existAdapter = gson.getAdapter(Boolean.class);
      this.has_passwordAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter writer, UserExistenceResult object) throws IOException {
      writer.beginObject();
      writer.name("exist");
      existAdapter.write(writer, object.exist());
      writer.name("has_password");
      has_passwordAdapter.write(writer, object.has_password());
      writer.endObject();
    }

    @Override
    public UserExistenceResult read(JsonReader reader) throws IOException {
      // A missing member reads as false. For example, {"exist":true} gives exist=true and
      // has_password=false.
      boolean exist = false;
      boolean has_password = false;

      reader.beginObject();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is skipped before the switch, so it keeps the false default and never
        // reaches the primitive unboxing in the case branches.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "exist": {
            exist = existAdapter.read(reader);
            break;
          }
          case "has_password": {
            has_password = has_passwordAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      // The object is closed before the constructor runs, which leaves the reader positioned after
      // this value for the caller's next token.
      reader.endObject();
      return new AutoValue_UserExistenceResult(exist, has_password);
    }
  }
}
