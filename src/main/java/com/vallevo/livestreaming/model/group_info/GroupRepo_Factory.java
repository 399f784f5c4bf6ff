/*
 * Creates a GroupRepo with a GroupDbAccessor and a GroupInfoApi taken from their providers at the
 * moment get is called. Every get builds a new repository, so any sharing of instances has to come
 * from whatever wraps this factory.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepo_Factory implements Factory<GroupRepo> {
    private final Provider<GroupDbAccessor> groupDbAccessorProvider;
    private final Provider<GroupInfoApi> groupInfoApiProvider;

    public GroupRepo_Factory(Provider<GroupDbAccessor> groupDbAccessorProvider, Provider<GroupInfoApi> groupInfoApiProvider) {
        assert groupDbAccessorProvider != null;
        this.groupDbAccessorProvider = groupDbAccessorProvider;
        assert groupInfoApiProvider != null;
        this.groupInfoApiProvider = groupInfoApiProvider;
    }

    @Override
    public GroupRepo get() {
        return new GroupRepo(groupDbAccessorProvider.get(), groupInfoApiProvider.get());
    }

    public static Factory<GroupRepo> create(Provider<GroupDbAccessor> groupDbAccessorProvider, Provider<GroupInfoApi> groupInfoApiProvider) {
        return new GroupRepo_Factory(groupDbAccessorProvider, groupInfoApiProvider);
    }

    /**
     * Takes Object parameters and casts them. Passing an argument of the wrong type therefore
     * fails with ClassCastException when called, not at compile time.
     */
    public static GroupRepo newGroupRepo(Object groupDbAccessor, Object groupInfoApi) {
        return new GroupRepo((GroupDbAccessor) groupDbAccessor, (GroupInfoApi) groupInfoApi);
    }
}
