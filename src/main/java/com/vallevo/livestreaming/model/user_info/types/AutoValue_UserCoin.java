/*
 * Turns a UserCoin into a JSON object with a single "amount" member and back again, using Gson's
 * stream reader and writer. The read side fills in 0 when "amount" is missing or null, and it
 * skips any other key.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserCoin extends $AutoValue_UserCoin {

  AutoValue_UserCoin(
      int amount) {
    super(amount);
  }

  /**
   * Gson uses this adapter for UserCoin. It writes the amount through Gson's own Integer adapter,
   * so the number is formatted the same way as any other boxed int.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserCoin> {
    private final TypeAdapter<Integer> amountAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.amountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter writer, UserCoin object) throws IOException {
      writer.beginObject();
      writer.name("amount");
      amountAdapter.write(writer, object.amount());
      writer.endObject();
    }

    @Override
    public UserCoin read(JsonReader reader) throws IOException {
      // This is the fallback when the field is absent. For example, {} and {"amount":null} both
      // give a coin with amount 0.
      int amount = 0;

      reader.beginObject();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed here and the loop moves on before the switch, so a null can
        // never be unboxed into the int.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "amount": {
            amount = amountAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested objects included, so extra
          // server fields do not break parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_UserCoin(amount);
    }
  }
}
