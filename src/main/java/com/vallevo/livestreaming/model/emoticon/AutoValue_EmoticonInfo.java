/*
 * Concrete EmoticonInfo type, plus a Gson TypeAdapter that writes its five fields to JSON and
 * reads them back. Reading starts from defaults, overwrites each field whose key is present and
 * non-null, and then builds the value.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmoticonInfo extends $AutoValue_EmoticonInfo {

  AutoValue_EmoticonInfo(
      String url,
      String type,
      long duration,
      String result_url,
      boolean hasPlayed) {
    super(url, type, duration, result_url, hasPlayed);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmoticonInfo> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> durationAdapter;
    private final TypeAdapter<String> result_urlAdapter;
    private final TypeAdapter<Boolean> hasPlayedAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The url, type and result_url adapters are all String adapters fetched separately from
      // Gson.
      this.urlAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.durationAdapter = gson.getAdapter(Long.class);
      this.result_urlAdapter = gson.getAdapter(String.class);
      this.hasPlayedAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter out, EmoticonInfo value) throws IOException {
      out.beginObject();
      out.name("url");
      urlAdapter.write(out, value.url());
      out.name("type");
      typeAdapter.write(out, value.type());
      out.name("duration");
      durationAdapter.write(out, value.duration());
      // Only result_url is optional, so it alone is left out when null.
      if (value.result_url() != null) {
        out.name("result_url");
        result_urlAdapter.write(out, value.result_url());
      }
      out.name("hasPlayed");
      hasPlayedAdapter.write(out, value.hasPlayed());
      out.endObject();
    }

    @Override
    public EmoticonInfo read(JsonReader in) throws IOException {
      // Define the value first
      String url = null;
      String type = null;
      long duration = 0;
      String result_url = null;
      // Without a "hasPlayed" key the value reads as false, and without "duration" it reads as 0.
      boolean hasPlayed = false;

      in.beginObject();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Moving to next token if value is null
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "url": {
            url = urlAdapter.read(in);
            break;
          }
          case "type": {
            type = typeAdapter.read(in);
            break;
          }
          case "duration": {
            duration = durationAdapter.read(in);
            break;
          }
          case "result_url": {
            result_url = result_urlAdapter.read(in);
            break;
          }
          case "hasPlayed": {
            hasPlayed = hasPlayedAdapter.read(in);
            break;
          }
          default: {
            // Keys this adapter does not know are skipped.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Throws a NullPointerException when url or type was never set.
      return new AutoValue_EmoticonInfo(url, type, duration, result_url, hasPlayed);
    }
  }

}
