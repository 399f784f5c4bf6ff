/*
 * Converts PatchGroupPayOrder to and from a JSON object whose only member is "status", reusing one
 * Integer adapter fetched from Gson in the constructor.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchGroupPayOrder extends $AutoValue_PatchGroupPayOrder {
  AutoValue_PatchGroupPayOrder(
      int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchGroupPayOrder> {
    private final TypeAdapter<Integer> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter out, PatchGroupPayOrder object) throws IOException {
      out.beginObject();
      out.name("status");
      // status is a primitive, so it is always written, including 0. For example, create(2)
      // becomes {"status":2}.
      statusAdapter.write(out, object.status());
      out.endObject();
    }

    @Override
    public PatchGroupPayOrder read(JsonReader in) throws IOException {
      in.beginObject();
      // A missing or null status reads as 0, so it cannot be told apart from a status that was
      // explicitly 0.
      int status = 0;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(in).intValue();
            break;
          }
          default: {
            // Any other member is skipped, so extra fields do not stop parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_PatchGroupPayOrder(
          status);
    }
  }

}
