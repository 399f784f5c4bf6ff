/*
 * Concrete Emoticon type, plus a Gson TypeAdapter that writes an Emoticon as a JSON object and
 * reads one back. Reading collects fields into locals and then calls the constructor. Absent or
 * null fields keep their defaults, and optional null fields are left out on write.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Emoticon extends $AutoValue_Emoticon {

  AutoValue_Emoticon(
      long _id,
      String type,
      String url,
      String gif_url,
      long gif_duration,
      List<String> result_urls) {
    super(_id, type, url, gif_url, gif_duration, result_urls);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Emoticon> {
    private final TypeAdapter<Long> _idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> gif_urlAdapter;
    private final TypeAdapter<Long> gif_durationAdapter;
    private final TypeAdapter<List<String>> result_urlsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Adapters are looked up from Gson once per adapter instance and then reused for every read
      // and write.
      this._idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.gif_urlAdapter = gson.getAdapter(String.class);
      this.gif_durationAdapter = gson.getAdapter(Long.class);
      // The anonymous TypeToken subclass keeps the generic List<String> type, which Gson needs to
      // pick a list-of-strings adapter.
      this.result_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter out, Emoticon value) throws IOException {
      out.beginObject();
      out.name("_id");
      _idAdapter.write(out, value._id());
      out.name("type");
      typeAdapter.write(out, value.type());
      out.name("url");
      urlAdapter.write(out, value.url());
      // A null gif_url is omitted rather than written as JSON null. result_urls below is handled
      // the same way.
      if (value.gif_url() != null) {
        out.name("gif_url");
        gif_urlAdapter.write(out, value.gif_url());
      }
      out.name("gif_duration");
      gif_durationAdapter.write(out, value.gif_duration());
      if (value.result_urls() != null) {
        out.name("result_urls");
        result_urlsAdapter.write(out, value.result_urls());
      }
      out.endObject();
    }

    @Override
    public Emoticon read(JsonReader in) throws IOException {
      // Define the value first
      long _id = 0;
      // Numeric fields default to 0 and the others to null when their keys are absent.
      String type = null;
      String url = null;
      String gif_url = null;
      long gif_duration = 0;
      List<String> result_urls = null;

      in.beginObject();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Moving to next token if value is null
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "_id": {
            _id = _idAdapter.read(in);
            break;
          }
          case "type": {
            type = typeAdapter.read(in);
            break;
          }
          case "url": {
            url = urlAdapter.read(in);
            break;
          }
          case "gif_url": {
            gif_url = gif_urlAdapter.read(in);
            break;
          }
          case "gif_duration": {
            gif_duration = gif_durationAdapter.read(in);
            break;
          }
          case "result_urls": {
            result_urls = result_urlsAdapter.read(in);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields from the server do not break parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If "type" or "url" was absent or null, this constructor throws a NullPointerException.
      return new AutoValue_Emoticon(_id, type, url, gif_url, gif_duration, result_urls);
    }
  }

}
