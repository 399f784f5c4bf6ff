/*
 * State of one game session in a Bc, parsed by Gson, with integer status codes and string game ids
 * declared as constants.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BcGameStatus {

  /**
   * Codes for status(), from 0 to 3; a value outside this range has no named constant here.
   */
  public static final int STATUS_NOT_STARTED = 0;
  /** Game is canceled */
  public static final int STATUS_CANCELED = 1;
  public static final int STATUS_STARTED = 2;
  public static final int STATUS_ENDED = 3;


  /** 金矿挖工*/
  public static final String GAME_ID_HUANGJIN_KUANGGONG = "huangjinkuanggong";

  /** 摇一摇*/
  public static final String GAME_ID_SPEED_FIGHT = "yaoyiyao";

  /** YOLO吹牛*/
  public static final String GAME_ID_CHUI_NIU = "chuiniu";

  /** 狂暴射击*/
  public static final String GAME_ID_FRANTIC_SHOT = "kuangbaosheji";


  public BcGameStatus() {
  }

  /**
   * Numeric id of this entry, separate from the string game_id and from the bc_id, admin_uid and
   * uid fields.
   */
  public abstract long id();

  public abstract String game_id();

  public abstract long bc_id();

  public abstract long admin_uid();

  public abstract int coin_amount();

  public abstract int status();

  public abstract int game_player_count();

  public abstract long uid();

  /**
   * May be null, so read its room id and URLs only after a null check.
   */
  @Nullable public abstract BcGameServer tongzhuo();

  public static TypeAdapter<BcGameStatus> typeAdapter(Gson gson) {
    return new AutoValue_BcGameStatus.GsonTypeAdapter(gson);
  }
}
