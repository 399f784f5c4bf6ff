/*
 * Pairs the concrete money record with its Gson adapter. write emits a JSON object with all seven
 * fields in a fixed order, handing each value to a delegate adapter fetched once from the Gson
 * instance. read walks the object's members in any order, skips nulls and unknown names, and
 * builds a record from what it found. Numeric fields missing from the input stay 0. A missing or
 * null created_at or user reaches the constructor as null and throws NullPointerException, so such
 * a payload fails to parse.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_MoneyRecord extends $AutoValue_MoneyRecord {

  AutoValue_MoneyRecord(
    long id,
    long uid,
    long participant_uid,
    int type,
    int amount,
    ZonedDateTime created_at,
    MoneyRecordUser user) {
    super(id, uid, participant_uid, type, amount, created_at, user);
  }

  /**
   * Returned by MoneyRecord.typeAdapter. It keeps one delegate per field, so lookups happen once
   * at construction rather than on each read or write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MoneyRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Long> participant_uidAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> amountAdapter;
    private final TypeAdapter<ZonedDateTime> created_atAdapter;
    private final TypeAdapter<MoneyRecord.MoneyRecordUser> userAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Each delegate comes from the given Gson instance, so any adapter registered there for
      // ZonedDateTime or MoneyRecordUser decides how those fields are written and parsed.
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.participant_uidAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.amountAdapter = gson.getAdapter(Integer.class);
      this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
      this.userAdapter = gson.getAdapter(MoneyRecord.MoneyRecordUser.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MoneyRecord object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Every field is written even when it is 0. Each long is boxed to Long for its delegate.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("participant_uid");
      participant_uidAdapter.write(jsonWriter, object.participant_uid());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    @Override
    public MoneyRecord read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      long id = 0;
      long uid = 0;
      long participant_uid = 0;
      int type = 0;
      int amount = 0;
      ZonedDateTime created_at = null;
      MoneyRecord.MoneyRecordUser user = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any name is consumed and ignored, leaving that field's default. For
        // example, {"amount":null} yields amount 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a name appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "participant_uid": {
            participant_uid = participant_uidAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            continue;
          }
          case "created_at": {
            created_at = created_atAdapter.read(jsonReader);
            continue;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            continue;
          }
          // An unrecognised name has its value skipped, so extra fields in the payload do not stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MoneyRecord(
          id,
          uid,
          participant_uid,
          type,
          amount,
          created_at,
          user);
    }
  }

}
