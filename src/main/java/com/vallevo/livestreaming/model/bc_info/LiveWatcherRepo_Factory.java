/*
 * Dagger factory for LiveWatcherRepo. Each get call takes one BcWatcherApi and one UserRepo from
 * their providers and builds a new repo, so whether those dependencies are shared depends on how
 * the providers are scoped. The asserts in the constructor reject null providers only when Java
 * assertions are enabled.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import javax.inject.Provider;

public final class LiveWatcherRepo_Factory implements Factory<LiveWatcherRepo> {
  private final Provider<BcWatcherApi> bcWatcherApiProvider;
  private final Provider<UserRepo> userRepoProvider;

  public LiveWatcherRepo_Factory(Provider<BcWatcherApi> bcWatcherApiProvider, Provider<UserRepo> userRepoProvider) {
    assert bcWatcherApiProvider != null;
    this.bcWatcherApiProvider = bcWatcherApiProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public LiveWatcherRepo get() {
    return new LiveWatcherRepo(this.bcWatcherApiProvider.get(), this.userRepoProvider.get());
  }

  public static Factory<LiveWatcherRepo> create(Provider<BcWatcherApi> bcWatcherApiProvider, Provider<UserRepo> userRepoProvider) {
    return new LiveWatcherRepo_Factory(bcWatcherApiProvider, userRepoProvider);
  }

  /**
   * The api argument arrives as Object and is cast to BcWatcherApi, while userRepo is already
   * typed.
   */
  public static LiveWatcherRepo newLiveWatcherRepo(Object bcWatcherApi, UserRepo userRepo) {
    return new LiveWatcherRepo((BcWatcherApi) bcWatcherApi, userRepo);
  }
}
