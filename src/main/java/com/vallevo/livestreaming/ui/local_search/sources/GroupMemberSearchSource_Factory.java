/*
 * Creates a GroupMemberSearchSource on every get(), reading the user provider, group id and
 * exclude flag from their providers at that moment. In this screen's component the group id and
 * flag providers are cached, so every new source sees the same values. newInstance builds a source
 * from values already in hand.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.evrovel.chat.api.UserInfoProvider;

public final class GroupMemberSearchSource_Factory implements Factory<GroupMemberSearchSource> {
  private final Provider<UserInfoProvider> imGroupRepoProvider;
  private final Provider<String> imGroupIdProvider;
  private final Provider<Boolean> excludeSelfProvider;

  public GroupMemberSearchSource_Factory(
      Provider<UserInfoProvider> imGroupRepoProvider,
      Provider<String> imGroupIdProvider,
      Provider<Boolean> excludeSelfProvider) {  
    // These asserts run only when assertions are enabled.
    assert imGroupRepoProvider != null;
    this.imGroupRepoProvider = imGroupRepoProvider;
    assert imGroupIdProvider != null;
    this.imGroupIdProvider = imGroupIdProvider;
    assert excludeSelfProvider != null;
    this.excludeSelfProvider = excludeSelfProvider;
  }

  @Override
  public GroupMemberSearchSource get() {  
    // excludeSelfProvider.get() returns a Boolean that is unboxed here, so a null would throw
    // NullPointerException.
    return new GroupMemberSearchSource(
        imGroupRepoProvider.get(), imGroupIdProvider.get(), excludeSelfProvider.get());
  }

  public static Factory<GroupMemberSearchSource> create(
      Provider<UserInfoProvider> imGroupRepoProvider,
      Provider<String> imGroupIdProvider,
      Provider<Boolean> excludeSelfProvider) {  
    return new GroupMemberSearchSource_Factory(
        imGroupRepoProvider, imGroupIdProvider, excludeSelfProvider);
  }

  /** Proxies {@link GroupMemberSearchSource#GroupMemberSearchSource(UserInfoProvider, String, boolean)}. */
  public static GroupMemberSearchSource newInstance(
      UserInfoProvider imGroupRepo, String imGroupId, boolean excludeSelf) {
    return new GroupMemberSearchSource(imGroupRepo, imGroupId, excludeSelf);
  }
}
