/*
 * Concrete WxUserInfo plus its Gson adapter. write emits an object with only headimgurl. read
 * walks the object's fields, keeps headimgurl, skips everything else and builds the value through
 * the checked superclass constructor.
 */
package com.vallevo.livestreaming.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WxUserInfo extends $AutoValue_WxUserInfo {

  AutoValue_WxUserInfo(
      String headimgurl) {
    super(headimgurl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WxUserInfo> {
    private final TypeAdapter<String> headimgurlAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.headimgurlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, WxUserInfo object) throws IOException {
      writer.beginObject();
      writer.name("headimgurl");
      headimgurlAdapter.write(writer, object.headimgurl());
      writer.endObject();
    }

    @Override
    public WxUserInfo read(JsonReader reader) throws IOException {
      reader.beginObject();
      String headimgurl = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON nulls are skipped before dispatch, so an explicit null behaves like a missing key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "headimgurl": {
            headimgurl = headimgurlAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the response do not stop parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // If headimgurl never appeared with a non-null value it is still null here, and the
      // constructor throws NullPointerException.
      return new AutoValue_WxUserInfo(headimgurl);
    }
  }
}
