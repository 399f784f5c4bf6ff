/*
 * Dagger factory for Group2ConversationMapper. get pulls a GroupRepo and a UserRepo from their
 * providers and builds a new mapper on each call. newGroup2ConversationMapper builds one from
 * ready instances without providers, giving public access to the package-private constructor.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Group2ConversationMapper_Factory implements Factory<Group2ConversationMapper> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public Group2ConversationMapper_Factory(
      Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider) {
    // Asserts run only with assertions enabled; a null provider otherwise fails when get calls it.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public Group2ConversationMapper get() {
    // No caching here: two calls give two mappers, though they may share repos if those bindings
    // are scoped.
    return new Group2ConversationMapper(groupRepoProvider.get(), userRepoProvider.get());
  }

  public static Factory<Group2ConversationMapper> create(
      Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new Group2ConversationMapper_Factory(groupRepoProvider, userRepoProvider);
  }

  public static Group2ConversationMapper newGroup2ConversationMapper(
      GroupRepo groupRepo, UserRepo userRepo) {
    return new Group2ConversationMapper(groupRepo, userRepo);
  }
}
