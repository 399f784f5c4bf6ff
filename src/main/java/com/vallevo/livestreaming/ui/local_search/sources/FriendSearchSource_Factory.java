/*
 * Creates a new FriendSearchSource on every get(), pulling a FriendRepo from its provider each
 * time; newInstance builds one directly from a repository already in hand.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import com.vallevo.livestreaming.model.user_info.FriendRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendSearchSource_Factory implements Factory<FriendSearchSource> {
  private final Provider<FriendRepo> friendRepoProvider;

  public FriendSearchSource_Factory(Provider<FriendRepo> friendRepoProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, on the first get().
    assert friendRepoProvider != null;
    this.friendRepoProvider = friendRepoProvider;
  }

  @Override
  public FriendSearchSource get() {  
    return new FriendSearchSource(friendRepoProvider.get());
  }

  public static Factory<FriendSearchSource> create(Provider<FriendRepo> friendRepoProvider) {  
    return new FriendSearchSource_Factory(friendRepoProvider);
  }

  /** Proxies {@link FriendSearchSource#FriendSearchSource(FriendRepo)}. */
  public static FriendSearchSource newInstance(FriendRepo friendRepo) {
    return new FriendSearchSource(friendRepo);
  }
}
