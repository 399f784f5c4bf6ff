/*
 * Converts game winner profiles to and from JSON objects with Gson, and forwards nine profile
 * fields to the parent class constructor. The nested adapter resolves one Gson adapter per field
 * once and reuses them. write emits all nine keys in a fixed order. read accepts the keys in any
 * order, keeps defaults for missing or null ones and builds one instance at the end. JSON keys
 * match the accessor names one for one, so a field renamed on either side must change in write, in
 * the read switch and in the constructor call together.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BcGameWinner extends $$AutoValue_BcGameWinner {

  $AutoValue_BcGameWinner(
      long uid,
      String yolo_id,
      String username,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature) {
    // Arguments are forwarded in declaration order; seven of them are Strings, so a reordering
    // here would compile but mix up fields.
    super(
        uid,
        yolo_id,
        username,
        gender,
        country,
        province,
        city,
        avatar_url,
        signature);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BcGameWinner> {
    private final TypeAdapter<Long> uidAdapter;

    private final TypeAdapter<String> yolo_idAdapter;

    private final TypeAdapter<String> usernameAdapter;

    private final TypeAdapter<Integer> genderAdapter;

    private final TypeAdapter<String> countryAdapter;

    private final TypeAdapter<String> provinceAdapter;

    private final TypeAdapter<String> cityAdapter;

    private final TypeAdapter<String> avatar_urlAdapter;

    private final TypeAdapter<String> signatureAdapter;

    /**
     * Seven of the nine adapters come from the same getAdapter(String.class) lookup; only uid and
     * gender use numeric adapters.
     */
    public GsonTypeAdapter(Gson gson) {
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
    public void write(JsonWriter jsonWriter, BcGameWinner object) throws IOException {
      // Every field is written, including null strings, in the same order the read switch lists
      // them; whether null values appear in the output depends on the writer's serializeNulls
      // setting.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // uid and gender are boxed to Long and Integer so their adapters can write them.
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
    public BcGameWinner read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Absent or null keys leave uid and gender at 0 and the seven strings null:
      // {"uid":7,"username":"a"} gives uid 7, gender 0 and null for every other string.
      long gson$uid = 0;
      String gson$yolo_id = null;
      String gson$username = null;
      int gson$gender = 0;
      String gson$country = null;
      String gson$province = null;
      String gson$city = null;
      String gson$avatar_url = null;
      String gson$signature = null;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
        // Unknown keys are skipped with their whole value, so extra profile fields are tolerated;
        // a repeated key overwrites the earlier one.
        default:
          jsonReader.skipValue();
          break;
        case "uid":
          // Reading only when the token is not JSON null avoids unboxing a null Long into the
          // primitive, which would throw.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$uid = uidAdapter.read(jsonReader);
          }
          break;
        case "yolo_id":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$yolo_id = yolo_idAdapter.read(jsonReader);
          }
          break;
        case "username":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$username = usernameAdapter.read(jsonReader);
          }
          break;
        case "gender":
          // The same guard applies to gender: a JSON null leaves 0 instead of unboxing a null
          // Integer.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$gender = genderAdapter.read(jsonReader);
          }
          break;
        case "country":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$country = countryAdapter.read(jsonReader);
          }
          break;
        case "province":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$province = provinceAdapter.read(jsonReader);
          }
          break;
        case "city":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$city = cityAdapter.read(jsonReader);
          }
          break;
        case "avatar_url":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$avatar_url = avatar_urlAdapter.read(jsonReader);
          }
          break;
        case "signature":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$signature = signatureAdapter.read(jsonReader);
          }
          break;
        }
      }
      jsonReader.endObject();
      // Locals are passed in the constructor's parameter order; since most are Strings, the
      // compiler would not catch two swapped arguments here.
      return new AutoValue_BcGameWinner(
          gson$uid,
          gson$yolo_id,
          gson$username,
          gson$gender,
          gson$country,
          gson$province,
          gson$city,
          gson$avatar_url,
          gson$signature);
    }
  }

}
