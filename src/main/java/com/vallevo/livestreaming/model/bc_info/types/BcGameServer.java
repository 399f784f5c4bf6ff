/*
 * Connection details for a game: a room id, a server URL and a game URL, none marked nullable, so
 * a null value makes construction fail.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameServer {

  public BcGameServer() {
  }

  public abstract String game_room_id();

  public abstract String game_server_url();

  public abstract String game_url();

  public static TypeAdapter<BcGameServer> typeAdapter(Gson gson) {
    return new AutoValue_BcGameServer.GsonTypeAdapter(gson);
  }

}
