/*
 * Wraps TokenApi for callers. token and logout pass the API's observables straight through. Each
 * login variant posts credentials to a different endpoint and maps the returned ApiUser into a
 * Self through Self.createFrom. No state is kept beyond the injected API.
 */
package com.vallevo.livestreaming.model.auth;

import com.vallevo.livestreaming.model.user_info.types.Self;

import javax.inject.Inject;

import rx.Observable;

public class AuthRepo {

  private final TokenApi mTokenApi;

  @Inject AuthRepo(TokenApi tokenApi) {
    mTokenApi = tokenApi;
  }

  public Observable<YLToken> token() {
    return this.mTokenApi.token();
  }

  public Observable<Self> login(String phoneOrYoLoId,String password) {
    return mTokenApi.authWithPhoneOrYoLoId(phoneOrYoLoId, password)
        .map(apiUser -> Self.createFrom(apiUser));
  }

  public Observable<Self> loginWithWx(String token, String uid) {
    return mTokenApi.wxToken(token, uid)
        .map(apiUser -> Self.createFrom(apiUser));
  }

  public Observable<Self> loginWithQQ(String token, String openId) {
    return mTokenApi.qqToken(token, openId)
        .map(apiUser -> Self.createFrom(apiUser));
  }

  /**
   * Only the uid is sent, and it goes out as the endpoint's token field.
   */
  public Observable<Self> loginWithWeibo(String uid) {
    return mTokenApi.weiboToken(uid)
        .map(apiUser -> Self.createFrom(apiUser));
  }

  public Observable<Object> logout() {
    return mTokenApi.deleteToken();
  }
}
