/*
 * Serializes the pay-order patch body, a JSON object with one int status, and reads it back, with
 * status defaulting to 0 when the key is missing or null. GroupApi.updatePayOrder sends this type
 * as the body of its PATCH request.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchPayOrder extends $AutoValue_PatchPayOrder {
  AutoValue_PatchPayOrder(
      int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchPayOrder> {
    private final TypeAdapter<Integer> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PatchPayOrder object) throws IOException {
      jsonWriter.beginObject();
      // The key is written unconditionally because status is a primitive, so a default instance
      // still sends {"status":0}.
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public PatchPayOrder read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      int status = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key is skipped together with its value, so {"status":2,"x":{}} reads as
            // status 2.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PatchPayOrder(status);
    }
  }
}
