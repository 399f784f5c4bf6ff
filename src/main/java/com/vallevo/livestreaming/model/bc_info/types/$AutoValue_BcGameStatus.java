/*
 * Immutable record of one game state: four long ids, a required game id, a player count, a coin
 * amount, a status code and an optional server description held in tongzhuo. The constructor
 * checks only game_id for null. tongzhuo may be null, and equals and hashCode handle it with
 * null-aware comparisons. Equality holds against any BcGameStatus whose nine accessors return
 * matching values. hashCode folds the same nine fields in the same order, so equal values hash
 * alike.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_BcGameStatus extends BcGameStatus {
  private final long id;
  private final long uid;
  private final long admin_uid;
  private final long bc_id;
  private final String game_id;
  private final int game_player_count;
  private final int coin_amount;
  private final int status;
  private final BcGameServer tongzhuo;

  $AutoValue_BcGameStatus(
      long id,
      long uid,
      long admin_uid,
      long bc_id,
      String game_id,
      int game_player_count,
      int coin_amount,
      int status,
      @Nullable BcGameServer tongzhuo) {
    this.id = id;
    this.uid = uid;
    this.admin_uid = admin_uid;
    this.bc_id = bc_id;
    // A null game_id throws here, which lets equals and hashCode call game_id methods without a
    // guard.
    if (game_id == null) {
      throw new NullPointerException("Null game_id");
    }
    this.game_id = game_id;
    this.game_player_count = game_player_count;
    this.coin_amount = coin_amount;
    this.status = status;
    this.tongzhuo = tongzhuo;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long admin_uid() {
    return admin_uid;
  }

  @Override
  public long bc_id() {
    return bc_id;
  }

  @Override
  public String game_id() {
    return game_id;
  }

  @Override
  public int game_player_count() {
    return game_player_count;
  }

  @Override
  public int coin_amount() {
    return coin_amount;
  }

  @Override
  public int status() {
    return status;
  }

  @Nullable
  @Override
  public BcGameServer tongzhuo() {
    return tongzhuo;
  }

  @Override
  public String toString() {
    return "BcGameStatus{"
        + "id=" + id
        + ", uid=" + uid
        + ", admin_uid=" + admin_uid
        + ", bc_id=" + bc_id
        + ", game_id=" + game_id
        + ", game_player_count=" + game_player_count
        + ", coin_amount=" + coin_amount
        + ", status=" + status
        + ", tongzhuo=" + tongzhuo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcGameStatus) {
      BcGameStatus that = (BcGameStatus) o;
      // Primitives compare with ==, game_id with equals, and tongzhuo matches when both sides are
      // null or when its equals says so; the chain stops at the first mismatch.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.admin_uid == that.admin_uid())
           && (this.bc_id == that.bc_id())
           && (this.game_id.equals(that.game_id()))
           && (this.game_player_count == that.game_player_count())
           && (this.coin_amount == that.coin_amount())
           && (this.status == that.status())
           && ((this.tongzhuo == null) ? (that.tongzhuo() == null) : this.tongzhuo.equals(that.tongzhuo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded to 32 bits the way Long.hashCode does: high word XOR low word, after
    // which the compound assignment keeps only the low 32 bits. For id 0x100000002, the high word
    // 1 XOR the low word 2 gives 3.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= (admin_uid >>> 32) ^ admin_uid;
    h *= 1000003;
    h ^= (bc_id >>> 32) ^ bc_id;
    h *= 1000003;
    h ^= game_id.hashCode();
    h *= 1000003;
    h ^= game_player_count;
    h *= 1000003;
    h ^= coin_amount;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    // A missing server contributes 0, so two statuses that both lack tongzhuo agree at this step,
    // as equals requires.
    h ^= (tongzhuo == null) ? 0 : this.tongzhuo.hashCode();
    return h;
  }

}
