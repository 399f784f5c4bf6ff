/*
 * Dagger Factory for GroupDbAccessor. Each get() builds a new accessor from the database the
 * provider currently supplies. newGroupDbAccessor builds one directly from a given database
 * without going through a provider.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.internal.Factory;

import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

/**
 * package: com.vallevo.livestreaming.model.group_info
 * describe: GroupDbAccessor构建
 */

public final class GroupDbAccessor_Factory implements Factory<GroupDbAccessor> {
    private final Provider<BriteDatabase> briteDatabaseProvider;

    public GroupDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
        // This check only runs when Java assertions are enabled.
        assert briteDatabaseProvider != null;
        this.briteDatabaseProvider = briteDatabaseProvider;
    }

    @Override
    public GroupDbAccessor get() {
        return new GroupDbAccessor(briteDatabaseProvider.get());
    }

    public static Factory<GroupDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
        return new GroupDbAccessor_Factory(briteDatabaseProvider);
    }

    /**
     * Proxies {@link GroupDbAccessor#GroupDbAccessor(BriteDatabase)}.
     */
    public static GroupDbAccessor newGroupDbAccessor(BriteDatabase briteDatabase) {
        return new GroupDbAccessor(briteDatabase);
    }
}
