/*
 * Converts an invitation code with its URL to and from JSON through Gson. The write method always
 * emits both "code" and "url". The read method takes them in any order, skips nulls and unknown
 * keys, and leaves any missing value as null before building the immutable value.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupInvitationCode extends $AutoValue_GroupInvitationCode {

  AutoValue_GroupInvitationCode(
      String code,
      String url) {
    super(code, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupInvitationCode> {
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> urlAdapter;

    /**
     * Both fields use the String adapter from this Gson, which is looked up once here and reused
     * on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, GroupInvitationCode object) throws IOException {
      // Unlike the optional fields in the other adapters, neither key is left out when its value
      // is null.
      writer.beginObject();
      writer.name("code");
      codeAdapter.write(writer, object.code());
      writer.name("url");
      urlAdapter.write(writer, object.url());
      writer.endObject();
    }

    @Override
    public GroupInvitationCode read(JsonReader reader) throws IOException {
      reader.beginObject();
      String code_ = null;
      String url_ = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed and skipped, so {"code":null} yields code null just as an absent
        // key would.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "code": {
            code_ = codeAdapter.read(reader);
            break;
          }
          case "url": {
            url_ = urlAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra server fields are tolerated.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_GroupInvitationCode(
          code_,
          url_);
    }
  }
}
