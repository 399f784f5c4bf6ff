/*
 * Immutable AutoValue value that carries the fields of game-related socket messages. Each factory
 * (create, challenge, accept, refuse, start, cancel, end) fills only the fields its step needs
 * through the generated builder and leaves the rest null. game_record_id is the one primitive
 * field, and every factory sets it. A transient player uid can be attached after building with
 * attachToPlayer and read back with getPlayerUid, and typeAdapter supplies the generated Gson
 * adapter for the JSON form.
 */
package com.vallevo.livestreaming.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameMessageData {

    /**
     * The uid is not final and is not an AutoValue property, so it is left out of the generated
     * equals and hashCode; it reads as 0 until attachToPlayer sets it.
     */
    private transient long mPlayerUid; // 关联的玩家 uid, 不参与序列化

    public static TypeAdapter<GameMessageData> typeAdapter(Gson gson) {
        return new AutoValue_GameMessageData.GsonTypeAdapter(gson);
    }

    /**
     * createGame and challengeGame set exactly the same fields, so the values they return carry no
     * trace of which factory built them.
     */
    public static GameMessageData createGame(long game_record_id, String game_id, int coin_amount) {
        // coin_amount is boxed from int to Integer because the property is nullable and stays null
        // in the other factories.
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .game_id(game_id)
                .coin_amount(coin_amount)
                .build();
    }

    public static GameMessageData challengeGame(long game_record_id, String game_id, int coin_amount) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .game_id(game_id)
                .coin_amount(coin_amount)
                .build();
    }

    /**
     * acceptGame, refuseGame and cancelGame each produce a value holding only the record id, with
     * every nullable field left null.
     */
    public static GameMessageData acceptGame(long game_record_id) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .build();
    }

    public static GameMessageData refuseGame(long game_record_id) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .build();
    }

    public static GameMessageData startGame(long game_record_id, String game_url, String game_room_id, String game_server_url) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .game_url(game_url)
                .game_room_id(game_room_id)
                .game_server_url(game_server_url)
                .build();
    }

    public static GameMessageData cancelGame(long game_record_id) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .build();
    }

    /**
     * This shorter endGame overload leaves game_id and game_winner null; the overload below fills
     * them as well.
     */
    public static GameMessageData endGame(long game_record_id, int game_reward_amount) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .game_reward_amount(game_reward_amount)
                .build();
    }

    public static GameMessageData endGame(long game_record_id, int game_reward_amount, String game_id, GameWinner winner) {
        return new $AutoValue_GameMessageData.Builder()
                .game_record_id(game_record_id)
                .game_reward_amount(game_reward_amount)
                .game_id(game_id)
                .game_winner(winner)
                .build();
    }

    /**
     * Sets the uid on the instance passed in and returns that same instance, so every holder of
     * the reference sees the new uid.
     */
    public static GameMessageData attachToPlayer(GameMessageData msg, long uid) {
        msg.mPlayerUid = uid;
        return msg;
    }

    public long getPlayerUid() {
        return mPlayerUid;
    }

    public abstract long game_record_id();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String game_url();

    @Nullable
    public abstract String game_room_id();

    @Nullable
    public abstract String game_server_url();

    @Nullable
    public abstract Integer coin_amount();

    @Nullable
    public abstract Integer game_reward_amount();

    @Nullable
    public abstract GameWinner game_winner();

    @AutoValue.Builder
    abstract static class Builder {

        public abstract Builder game_record_id(long game_record_id);

        public abstract Builder game_id(String game_id);

        public abstract Builder game_url(String game_url);

        public abstract Builder game_room_id(String game_room_id);

        public abstract Builder game_server_url(String game_server_url);

        public abstract Builder coin_amount(Integer coin_amount);

        public abstract Builder game_reward_amount(Integer game_reward_amount);

        public abstract Builder game_winner(GameWinner game_winner);

        public abstract GameMessageData build();
    }
}
