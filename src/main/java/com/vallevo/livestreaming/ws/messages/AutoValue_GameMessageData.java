/*
 * Concrete GameMessageData type plus a Gson TypeAdapter that maps it to and from a JSON object;
 * the constructor only forwards to the parent. The adapter looks up one delegate adapter per
 * property when it is created. write always emits the record id and emits each other property only
 * when non-null. read walks the object's names, skipping nulls and unknown keys, then builds the
 * value from whatever it found.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameMessageData extends $AutoValue_GameMessageData {
  AutoValue_GameMessageData(
      long game_record_id,
      String game_id,
      Integer coin_amount,
      String game_url,
      String game_room_id,
      String game_server_url,
      Integer game_reward_amount,
      GameWinner game_winner) {
    super(
        game_record_id,
        game_id,
        coin_amount,
        game_url,
        game_room_id,
        game_server_url,
        game_reward_amount,
        game_winner);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameMessageData> {
    private final TypeAdapter<Long> game_record_idAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<Integer> coin_amountAdapter;
    private final TypeAdapter<String> game_urlAdapter;
    private final TypeAdapter<String> game_room_idAdapter;
    private final TypeAdapter<String> game_server_urlAdapter;
    private final TypeAdapter<Integer> game_reward_amountAdapter;
    private final TypeAdapter<GameWinner> game_winnerAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Delegates are fetched once per adapter instance and reused for every read and write; the
      // String and Integer properties each ask Gson for the same type.
      this.game_record_idAdapter = gson.getAdapter(Long.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.coin_amountAdapter = gson.getAdapter(Integer.class);
      this.game_urlAdapter = gson.getAdapter(String.class);
      this.game_room_idAdapter = gson.getAdapter(String.class);
      this.game_server_urlAdapter = gson.getAdapter(String.class);
      this.game_reward_amountAdapter = gson.getAdapter(Integer.class);
      this.game_winnerAdapter = gson.getAdapter(GameWinner.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GameMessageData object) throws IOException {
      jsonWriter.beginObject();
      // The record id is always written, even when 0, because the primitive cannot signal absence.
      jsonWriter.name("game_record_id");
      game_record_idAdapter.write(jsonWriter, object.game_record_id());
      // Null optional properties are left out of the JSON entirely rather than written as null,
      // and read restores them as null.
      if (object.game_id() != null) {
        jsonWriter.name("game_id");
        game_idAdapter.write(jsonWriter, object.game_id());
      }
      if (object.coin_amount() != null) {
        jsonWriter.name("coin_amount");
        coin_amountAdapter.write(jsonWriter, object.coin_amount());
      }
      if (object.game_url() != null) {
        jsonWriter.name("game_url");
        game_urlAdapter.write(jsonWriter, object.game_url());
      }
      if (object.game_room_id() != null) {
        jsonWriter.name("game_room_id");
        game_room_idAdapter.write(jsonWriter, object.game_room_id());
      }
      if (object.game_server_url() != null) {
        jsonWriter.name("game_server_url");
        game_server_urlAdapter.write(jsonWriter, object.game_server_url());
      }
      if (object.game_reward_amount() != null) {
        jsonWriter.name("game_reward_amount");
        game_reward_amountAdapter.write(jsonWriter, object.game_reward_amount());
      }
      if (object.game_winner() != null) {
        jsonWriter.name("game_winner");
        game_winnerAdapter.write(jsonWriter, object.game_winner());
      }
      jsonWriter.endObject();
    }

    @Override
    public GameMessageData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Defaults apply when a key is missing or null: the record id becomes 0 and every other
      // property stays null, so unlike Builder.build(), read never fails for lack of a field.
      long game_record_id = 0L;
      String game_id = null;
      Integer coin_amount = null;
      String game_url = null;
      String game_room_id = null;
      String game_server_url = null;
      Integer game_reward_amount = null;
      GameWinner game_winner = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so {"game_id": null} leaves game_id null and
        // {"game_record_id": null} leaves the id at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "game_record_id": {
            // The Long from the delegate is unboxed into the local; a JSON null never reaches this
            // line because of the check above.
            game_record_id = game_record_idAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "coin_amount": {
            coin_amount = coin_amountAdapter.read(jsonReader);
            break;
          }
          case "game_url": {
            game_url = game_urlAdapter.read(jsonReader);
            break;
          }
          case "game_room_id": {
            game_room_id = game_room_idAdapter.read(jsonReader);
            break;
          }
          case "game_server_url": {
            game_server_url = game_server_urlAdapter.read(jsonReader);
            break;
          }
          case "game_reward_amount": {
            game_reward_amount = game_reward_amountAdapter.read(jsonReader);
            break;
          }
          case "game_winner": {
            game_winner = game_winnerAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, including nested objects, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Runs only after hasNext is false and consumes the closing brace, leaving the reader
      // positioned after this object for any enclosing parse.
      jsonReader.endObject();
      return new AutoValue_GameMessageData(
          game_record_id,
          game_id,
          coin_amount,
          game_url,
          game_room_id,
          game_server_url,
          game_reward_amount,
          game_winner);
    }
  }

}
