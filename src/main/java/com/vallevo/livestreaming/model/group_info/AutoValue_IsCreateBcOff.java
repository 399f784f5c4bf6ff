/*
 * Reads and writes a one-field JSON object {"is_create_bc_off": n} with Gson, where n is a
 * primitive int that write always emits, even when it is 0.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IsCreateBcOff extends $AutoValue_IsCreateBcOff {
  AutoValue_IsCreateBcOff(
      int is_create_bc_off) {
    super(is_create_bc_off);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IsCreateBcOff> {
    private final TypeAdapter<Integer> is_create_bc_offAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.is_create_bc_offAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IsCreateBcOff object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("is_create_bc_off");
      is_create_bc_offAdapter.write(jsonWriter, object.is_create_bc_off());
      jsonWriter.endObject();
    }

    @Override
    public IsCreateBcOff read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Starts at 0, so a missing key, a JSON null, or an object holding only unknown keys all
      // read back as 0; {"is_create_bc_off":1} gives 1.
      int is_create_bc_off = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "is_create_bc_off": {
            // The boxed Integer from the delegate is unboxed into the int here. The null check
            // above means the delegate is only called on a non-null token.
            is_create_bc_off = is_create_bc_offAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IsCreateBcOff(is_create_bc_off);
    }
  }
}
