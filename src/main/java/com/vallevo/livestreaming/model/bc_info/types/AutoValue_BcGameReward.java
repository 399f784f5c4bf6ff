/*
 * Converts BcGameReward, which holds one integer, reward_amount, to and from a JSON object with
 * Gson. The nested adapter resolves an Integer delegate once and uses it in both directions, and
 * read returns the package-private concrete class.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BcGameReward extends $AutoValue_BcGameReward {


    AutoValue_BcGameReward(
            final int reward_amount) {
        super(reward_amount);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BcGameReward> {
        private final TypeAdapter<Integer> reward_amountAdapter;

        public GsonTypeAdapter(final Gson gson) {
            reward_amountAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(final JsonWriter writer, final BcGameReward object) throws IOException {
            writer.beginObject();
            writer.name("reward_amount");
            reward_amountAdapter.write(writer, object.reward_amount());
            writer.endObject();
        }

        @Override
        public BcGameReward read(JsonReader reader) throws IOException {
            reader.beginObject();
            // A missing or null reward_amount defaults to 0, so {} reads as a reward of 0 instead
            // of failing.
            int reward_amount = 0;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "reward_amount": {
                        // A repeated key overwrites the earlier value:
                        // {"reward_amount":3,"reward_amount":8} yields 8. A value the Integer
                        // delegate cannot read makes it throw, and read has no handler, so the
                        // exception propagates to the caller.
                        reward_amount = reward_amountAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_BcGameReward(
                    reward_amount);
        }
    }

}
