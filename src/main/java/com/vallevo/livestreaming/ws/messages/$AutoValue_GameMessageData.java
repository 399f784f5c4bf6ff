/*
 * An immutable value type for game message data, holding one required record id and seven optional
 * fields. The constructor stores values as given, and the accessors return them. equals and
 * hashCode compare field by field, so two instances with the same values are interchangeable in
 * sets and maps. The nested Builder collects values in mutable fields, and build() checks that the
 * record id was set before it creates the concrete subclass.
 */
package com.vallevo.livestreaming.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_GameMessageData extends GameMessageData {

  /**
   * A primitive long, so it is never null here; the builder uses a boxed Long to tell an unset id
   * from 0.
   */
  private final long game_record_id;
  private final String game_id;
  private final Integer coin_amount;
  private final String game_url;
  private final String game_room_id;
  private final String game_server_url;
  private final Integer game_reward_amount;
  private final GameWinner game_winner;

  $AutoValue_GameMessageData(
      long game_record_id,
      @Nullable String game_id,
      @Nullable Integer coin_amount,
      @Nullable String game_url,
      @Nullable String game_room_id,
      @Nullable String game_server_url,
      @Nullable Integer game_reward_amount,
      @Nullable GameWinner game_winner) {
    this.game_record_id = game_record_id;
    this.game_id = game_id;
    this.coin_amount = coin_amount;
    this.game_url = game_url;
    this.game_room_id = game_room_id;
    this.game_server_url = game_server_url;
    this.game_reward_amount = game_reward_amount;
    this.game_winner = game_winner;
  }

  @Override
  public long game_record_id() {
    return game_record_id;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public Integer coin_amount() {
    return coin_amount;
  }

  @Nullable
  @Override
  public String game_url() {
    return game_url;
  }

  @Nullable
  @Override
  public String game_room_id() {
    return game_room_id;
  }

  @Nullable
  @Override
  public String game_server_url() {
    return game_server_url;
  }

  @Nullable
  @Override
  public Integer game_reward_amount() {
    return game_reward_amount;
  }

  @Nullable
  @Override
  public GameWinner game_winner() {
    return game_winner;
  }

  @Override
  public String toString() {
    return "GameMessageData{"
        + "game_record_id=" + game_record_id + ", "
        + "game_id=" + game_id + ", "
        + "coin_amount=" + coin_amount + ", "
        + "game_url=" + game_url + ", "
        + "game_room_id=" + game_room_id + ", "
        + "game_server_url=" + game_server_url + ", "
        + "game_reward_amount=" + game_reward_amount + ", "
        + "game_winner=" + game_winner
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GameMessageData and reads the other side through its accessors, so instances of
    // other subclasses with equal values also compare equal.
    if (o instanceof GameMessageData) {
      GameMessageData that = (GameMessageData) o;
      // Each nullable field counts as equal when both sides are null or equals() holds; the record
      // id is compared with == as a primitive.
      return (this.game_record_id == that.game_record_id())
           && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.coin_amount == null) ? (that.coin_amount() == null) : this.coin_amount.equals(that.coin_amount()))
           && ((this.game_url == null) ? (that.game_url() == null) : this.game_url.equals(that.game_url()))
           && ((this.game_room_id == null) ? (that.game_room_id() == null) : this.game_room_id.equals(that.game_room_id()))
           && ((this.game_server_url == null) ? (that.game_server_url() == null) : this.game_server_url.equals(that.game_server_url()))
           && ((this.game_reward_amount == null) ? (that.game_reward_amount() == null) : this.game_reward_amount.equals(that.game_reward_amount()))
           && ((this.game_winner == null) ? (that.game_winner() == null) : this.game_winner.equals(that.game_winner()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, using 0 for null; int overflow wraps.
    int h = 1;
    h *= 1000003;
    // XORing the high 32 bits into the low ones lets both halves affect the result before ^=
    // narrows it to int; for id 5 the high half is 0, so h ^= 5, giving 1000003 ^ 5 = 1000006.
    h ^= (game_record_id >>> 32) ^ game_record_id;
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    h ^= (coin_amount == null) ? 0 : this.coin_amount.hashCode();
    h *= 1000003;
    h ^= (game_url == null) ? 0 : this.game_url.hashCode();
    h *= 1000003;
    h ^= (game_room_id == null) ? 0 : this.game_room_id.hashCode();
    h *= 1000003;
    h ^= (game_server_url == null) ? 0 : this.game_server_url.hashCode();
    h *= 1000003;
    h ^= (game_reward_amount == null) ? 0 : this.game_reward_amount.hashCode();
    h *= 1000003;
    h ^= (game_winner == null) ? 0 : this.game_winner.hashCode();
    return h;
  }

  /**
   * A mutable builder whose fields all start null, so skipping a setter leaves that optional
   * property null and the record id missing.
   */
  static final class Builder extends GameMessageData.Builder {
    private Long game_record_id;
    private String game_id;
    private Integer coin_amount;
    private String game_url;
    private String game_room_id;
    private String game_server_url;
    private Integer game_reward_amount;
    private GameWinner game_winner;
    Builder() {
    }
    /**
     * Copies every property from source, so build() on an unmodified copy yields a value equal to
     * source.
     */
    Builder(GameMessageData source) {
      this.game_record_id = source.game_record_id();
      this.game_id = source.game_id();
      this.coin_amount = source.coin_amount();
      this.game_url = source.game_url();
      this.game_room_id = source.game_room_id();
      this.game_server_url = source.game_server_url();
      this.game_reward_amount = source.game_reward_amount();
      this.game_winner = source.game_winner();
    }
    /**
     * Setters store values as given and return this for chaining; calling one twice keeps the last
     * value.
     */
    @Override
    public GameMessageData.Builder game_record_id(long game_record_id) {
      this.game_record_id = game_record_id;
      return this;
    }
    @Override
    public GameMessageData.Builder game_id(@Nullable String game_id) {
      this.game_id = game_id;
      return this;
    }
    @Override
    public GameMessageData.Builder coin_amount(@Nullable Integer coin_amount) {
      this.coin_amount = coin_amount;
      return this;
    }
    @Override
    public GameMessageData.Builder game_url(@Nullable String game_url) {
      this.game_url = game_url;
      return this;
    }
    @Override
    public GameMessageData.Builder game_room_id(@Nullable String game_room_id) {
      this.game_room_id = game_room_id;
      return this;
    }
    @Override
    public GameMessageData.Builder game_server_url(@Nullable String game_server_url) {
      this.game_server_url = game_server_url;
      return this;
    }
    @Override
    public GameMessageData.Builder game_reward_amount(@Nullable Integer game_reward_amount) {
      this.game_reward_amount = game_reward_amount;
      return this;
    }
    @Override
    public GameMessageData.Builder game_winner(@Nullable GameWinner game_winner) {
      this.game_winner = game_winner;
      return this;
    }
    @Override
    public GameMessageData build() {
      // Only the record id is required; leaving it unset produces the message "Missing required
      // properties: game_record_id" and an IllegalStateException, while setting it to 0 passes.
      String missing = "";
      if (game_record_id == null) {
        missing += " game_record_id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed record id is unboxed here, and the check above guarantees it is not null.
      return new AutoValue_GameMessageData(
          this.game_record_id,
          this.game_id,
          this.coin_amount,
          this.game_url,
          this.game_room_id,
          this.game_server_url,
          this.game_reward_amount,
          this.game_winner);
    }
  }

}
