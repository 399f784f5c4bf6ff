/*
 * Immutable triple of game server URL, game URL and room id, all required. The constructor rejects
 * a null in any of the three and names that field in the exception message. Because of that check,
 * equals and hashCode call methods on each field without null guards. Two values are equal only
 * when all three strings match.
 */
package com.vallevo.livestreaming.model.bc_info.types;

abstract class $AutoValue_BcGameServer extends BcGameServer {
  private final String game_server_url;
  private final String game_url;
  private final String game_room_id;

  $AutoValue_BcGameServer(
      String game_server_url,
      String game_url,
      String game_room_id) {
    // Checks run in parameter order, so when several arguments are null the message names the
    // first of them, game_server_url.
    if (game_server_url == null) {
      throw new NullPointerException("Null game_server_url");
    }
    this.game_server_url = game_server_url;
    if (game_url == null) {
      throw new NullPointerException("Null game_url");
    }
    this.game_url = game_url;
    if (game_room_id == null) {
      throw new NullPointerException("Null game_room_id");
    }
    this.game_room_id = game_room_id;
  }

  @Override
  public String game_server_url() {
    return game_server_url;
  }

  @Override
  public String game_url() {
    return game_url;
  }

  @Override
  public String game_room_id() {
    return game_room_id;
  }

  @Override
  public String toString() {
    return "BcGameServer{"
        + "game_server_url=" + game_server_url
        + ", game_url=" + game_url
        + ", game_room_id=" + game_room_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcGameServer) {
      BcGameServer that = (BcGameServer) o;
      return (this.game_server_url.equals(that.game_server_url()))
           && (this.game_url.equals(that.game_url()))
           && (this.game_room_id.equals(that.game_room_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying and then XOR-ing, so the position of a value matters
    // and swapping two field values generally changes the hash.
    h *= 1000003;
    h ^= game_server_url.hashCode();
    h *= 1000003;
    h ^= game_url.hashCode();
    h *= 1000003;
    h ^= game_room_id.hashCode();
    return h;
  }

}
