/*
 * Supplies the mvp GroupMemberManagePresenter interface from the concrete class of the same simple
 * name in ui.group_member_manage, via RoomModule.provideGroupMemberManage, which returns its
 * argument. The two types share a simple name, which is why the concrete one is written fully
 * qualified throughout.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupMemberManageFactory implements Factory<GroupMemberManagePresenter> {
  private final RoomModule module;
  private final Provider<com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter> provider;

  public GroupMemberManageFactory(RoomModule module, Provider<com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public GroupMemberManagePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideGroupMemberManage(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupMemberManagePresenter> create(RoomModule module, Provider<com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter> provider) {  
    return new GroupMemberManageFactory(module, provider);
  }

  public static GroupMemberManagePresenter proxyProvideGroupMemberManage(RoomModule instance, com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter presenter) {
    return instance.provideGroupMemberManage(presenter);
  }
}
