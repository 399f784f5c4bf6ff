/*
 * Represents a user as returned by the API and exposes API_USER_MAPPER, which turns each ApiUser
 * into either a Friend or a NonFriend, plus typeAdapter for Gson.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import rx.functions.Func1;

/**
 * 一般的用户信息API
 */
@AutoValue
public abstract class ApiUser implements UserInfoModel, CredentialInfo, FriendInfoModel,
    RelationshipInfo, FriendRequestRecord {

  /**
   * 将某个用户是否是我的好友的条件, 以及好友状态转换为实际的用户数据类型
   */
  public static final Func1<ApiUser, UserInfoModel> API_USER_MAPPER = apiUser -> {
    UserInfoModel userInfoModel;

    // The two requests are checked only when is_friend is false. For example, an outgoing request
    // with status 1 and no incoming one gives a NonFriend, while adding any incoming request would
    // give a Friend.
    if (apiUser.is_friend()) {
      userInfoModel = Friend.createFrom(apiUser);
    } else {
      FriendRequest from_me = apiUser.from_me_friendship_request();
      FriendRequest to_me = apiUser.to_me_friendship_request();

      // 双向都有请求, 或任一方向的请求状态为 4 时按好友处理
      if ((from_me != null && to_me != null) || (from_me != null && from_me.status() == 4) ||
          (to_me != null && to_me.status() == 4)) {
        userInfoModel = Friend.createFrom(apiUser);
      } else {
        userInfoModel = NonFriend.createFromApiUser(apiUser);
      }
    }

    return userInfoModel;
  };

  public static TypeAdapter<ApiUser> typeAdapter(Gson gson) {
    return new AutoValue_ApiUser.GsonTypeAdapter(gson);
  }
}
