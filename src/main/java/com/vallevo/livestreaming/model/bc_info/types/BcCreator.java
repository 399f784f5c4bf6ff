/*
 * Immutable, parcelable summary of a creator (uid, display name, avatar), built from a user model,
 * from raw values or by Gson.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

@AutoValue
public abstract class BcCreator implements Parcelable {

  public BcCreator() {
  }

  public abstract long uid();

  /**
   * In JSON this property is read from and written to the username key, and avatar below uses
   * avatar_url.
   */
  @SerializedName("username") public abstract String name();

  @SerializedName("avatar_url") public abstract String avatar();

  /**
   * Casts to UserInfoModel first, so an ApiUser that is not one throws ClassCastException.
   */
  public static BcCreator from(ApiUser user) {
    return from(((UserInfoModel) user));
  }

  public static BcCreator from(UserInfoModel userInfo) {
    // The name is whatever UserRepo.usernameOrRemark returns, not a plain username accessor, while
    // the avatar is copied directly.
    return new AutoValue_BcCreator(userInfo.uid(), UserRepo.usernameOrRemark(userInfo), userInfo.avatar_url());
  }

  public static BcCreator build(long uid, String name, String avatar_url) {
    return new AutoValue_BcCreator(uid, name, avatar_url);
  }

  public static TypeAdapter<BcCreator> typeAdapter(Gson gson) {
    return new $AutoValue_BcCreator.GsonTypeAdapter(gson);
  }

}
