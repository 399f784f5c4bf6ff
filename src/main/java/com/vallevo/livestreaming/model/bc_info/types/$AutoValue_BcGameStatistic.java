/*
 * Converts game statistic records to and from JSON objects with Gson, and passes game id, reward
 * amount and winner up to the parent class constructor. The nested adapter resolves one Gson
 * adapter per field once. write always emits game_id and reward_amount, and emits game_winner only
 * when a winner is present. read collects fields from any key order into locals and then builds
 * one instance. The winner adapter comes from the same Gson, so nested winner objects use whatever
 * adapter that Gson holds for BcGameWinner.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BcGameStatistic extends $$AutoValue_BcGameStatistic {

  $AutoValue_BcGameStatistic(String game_id, int reward_amount, BcGameWinner game_winner) {
    super(game_id, reward_amount, game_winner);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BcGameStatistic> {
    private final TypeAdapter<String> game_idAdapter;

    private final TypeAdapter<Integer> reward_amountAdapter;

    private final TypeAdapter<BcGameWinner> game_winnerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.game_idAdapter = gson.getAdapter(String.class);
      this.reward_amountAdapter = gson.getAdapter(Integer.class);
      this.game_winnerAdapter = gson.getAdapter(BcGameWinner.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BcGameStatistic object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("reward_amount");
      reward_amountAdapter.write(jsonWriter, object.reward_amount());
      // A missing winner leaves the key out of the output entirely; read treats an absent key and
      // a JSON null the same way and leaves the winner null.
      if (object.game_winner() != null) {
        jsonWriter.name("game_winner");
        game_winnerAdapter.write(jsonWriter, object.game_winner());
      }
      jsonWriter.endObject();
    }

    @Override
    public BcGameStatistic read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String gson$game_id = null;
      // Absent or null fields default to a null game_id and a reward_amount of 0, so
      // {"game_id":"g1"} reads back with reward 0 and no winner.
      int gson$reward_amount = 0;
      BcGameWinner gson$game_winner = null;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
        // Unknown keys are skipped with their whole value; a duplicate key keeps the last value
        // read.
        default:
          jsonReader.skipValue();
          break;
        case "game_id":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$game_id = game_idAdapter.read(jsonReader);
          }
          break;
        case "reward_amount":
          // The null check keeps a null Integer from being unboxed into the int, which would
          // throw.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$reward_amount = reward_amountAdapter.read(jsonReader);
          }
          break;
        case "game_winner":
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
          } else {
            gson$game_winner = game_winnerAdapter.read(jsonReader);
          }
          break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_BcGameStatistic(
          gson$game_id,
          gson$reward_amount,
          gson$game_winner);
    }
  }

}
