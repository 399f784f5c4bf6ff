/*
 * Maps a user profile of nine fields to and from a JSON object with Gson: a long uid, an int
 * gender and seven strings. The adapter fetches one delegate per field from the Gson instance at
 * construction and reuses them on every call. Write names every key and hands the value to its
 * delegate even when a string is null. Read fills any missing or null key with 0 or null.
 */
package com.vallevo.livestreaming.model.group_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_User extends $AutoValue_User {
  AutoValue_User(
      long uid,
      String yolo_id,
      String username,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature) {
    super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> yolo_idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;

    public GsonTypeAdapter(Gson gson) {
      // uid uses the Long adapter and gender the Integer adapter. The primitive values are boxed
      // on write and unboxed on read.
      this.uidAdapter = gson.getAdapter(Long.class);
      this.yolo_idAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      jsonWriter.beginObject();
      // Keys go out in this fixed order. For a null string, the String delegate writes a JSON null
      // after the name, and Gson's JsonWriter keeps or drops that name and null together according
      // to its serializeNulls setting. So whether "city" appears for a null city depends on how
      // the writer was configured.
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("yolo_id");
      yolo_idAdapter.write(jsonWriter, object.yolo_id());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("province");
      provinceAdapter.write(jsonWriter, object.province());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.endObject();
    }

    @Override
    public User read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Primitives start at 0 and strings at null, and these are what a missing key leaves behind.
      // For example, {"uid":42,"gender":null,"city":"X","extra":true} reads as uid 42, gender 0
      // and city "X", with extra ignored and the other six strings null.
      long uid = 0;
      String yolo_id = null;
      String username = null;
      int gender = 0;
      String country = null;
      String province = null;
      String city = null;
      String avatar_url = null;
      String signature = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so the Long and Integer delegates are never
        // asked for a null that would throw when unboxed into uid or gender.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "yolo_id": {
            yolo_id = yolo_idAdapter.read(jsonReader);
            continue;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            continue;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            continue;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            continue;
          }
          case "province": {
            province = provinceAdapter.read(jsonReader);
            continue;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            continue;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            continue;
          }
          case "signature": {
            signature = signatureAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; swapping two string arguments here
      // would still compile and silently swap the fields.
      return new AutoValue_User(uid, yolo_id, username, gender, country, province, city, avatar_url, signature);
    }
  }
}
