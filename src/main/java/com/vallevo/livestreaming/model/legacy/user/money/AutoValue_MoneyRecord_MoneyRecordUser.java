/*
 * Pairs the concrete user holder with its Gson adapter. write outputs uid and then username. read
 * accepts the two names in any order, ignores null values and other names, and constructs the
 * holder. A missing uid stays 0, but a missing or null username stays null, so the constructor
 * throws NullPointerException and the payload fails to parse.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MoneyRecord_MoneyRecordUser extends $AutoValue_MoneyRecord_MoneyRecordUser {

  AutoValue_MoneyRecord_MoneyRecordUser(
    long uid,
    String username) {
    super(uid, username);
  }

  /**
   * Returned by MoneyRecordUser.typeAdapter. Both delegates are looked up once from the Gson
   * instance passed in.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MoneyRecord.MoneyRecordUser> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MoneyRecord.MoneyRecordUser object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.endObject();
    }

    @Override
    public MoneyRecord.MoneyRecordUser read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      long uid = 0;
      String username = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored. For "username":null this leaves username null,
        // which later fails in the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            continue;
          }
          // Values under unknown names are skipped, so extra members are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MoneyRecord_MoneyRecordUser(
          uid,
          username);
    }
  }

}
