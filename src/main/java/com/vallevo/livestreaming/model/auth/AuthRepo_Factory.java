/*
 * Creates AuthRepo instances for the injection graph, pulling a TokenApi from its provider on
 * every get. newAuthRepo builds one directly, casting its Object argument to TokenApi.
 */
package com.vallevo.livestreaming.model.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private final Provider<TokenApi> tokenApiProvider;

  public AuthRepo_Factory(Provider<TokenApi> tokenApiProvider) {
    assert tokenApiProvider != null;
    this.tokenApiProvider = tokenApiProvider;
  }

  @Override
  public AuthRepo get() {
    return new AuthRepo(tokenApiProvider.get());
  }

  public static Factory<AuthRepo> create(Provider<TokenApi> tokenApiProvider) {
    return new AuthRepo_Factory(tokenApiProvider);
  }

  /**
   * A non-TokenApi argument fails at the cast.
   */
  public static AuthRepo newAuthRepo(Object tokenApi) {
    return new AuthRepo((TokenApi) tokenApi);
  }
}
