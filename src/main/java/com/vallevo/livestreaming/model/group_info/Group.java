package com.vallevo.livestreaming.model.group_info;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

/**
 * Group value with derived getters that turn the integer switch fields into booleans.
 */
public abstract class Group implements Parcelable, GroupInfoModel {

  public static TypeAdapter<Group> typeAdapter(Gson gson) {
    return new $AutoValue_Group.GsonTypeAdapter(gson);
  }

  /**
   * Placeholder group: the ids are -1, the strings are empty, the switch fields are 0 and both
   * times are the same ZonedDateTime.now() value.
   */
  static Group fake() {
    final ZonedDateTime zoneRef = ZonedDateTime.now();
    return new AutoValue_Group(-1L, "", -1L, "", "", zoneRef, zoneRef, 0, 0, 0, 0, 0, 0, "", "");
  }

  /**
   * 非本地创建群用于展示公告简介
   */
  public static Group introduce(String introduction) {
    // Same placeholder as fake(), except that only the introduction is filled in.
    final ZonedDateTime zoneRef = ZonedDateTime.now();
    return new AutoValue_Group(-1L, "", -1L, "", "", zoneRef, zoneRef, 0, 0, 0, 0, 0, 0, "", introduction);
  }

  /**
   * Only the value 1 counts as disabled; 0 and any other value leave the feature on.
   */
  public boolean playbackShareDisabled() {
    return is_share_end_bc_off() == 1;
  }

  public boolean startLiveDisabled() {
    return is_create_bc_off() == 1;
  }

  public boolean inviteDisabled() {
    return is_invite_off() == 1;
  }
}
