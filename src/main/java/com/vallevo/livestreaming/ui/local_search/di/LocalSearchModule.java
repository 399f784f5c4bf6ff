/*
 * Supplies per-activity values: the IM group id and exclude-self flag given at construction, bound
 * under GroupMemberSearchSource's key names, and the presenter exposed as its SearchPresenter
 * interface. All three bindings are activity-scoped.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.local_search.LocalSearchPresenterImpl;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;
import com.vallevo.livestreaming.ui.local_search.sources.GroupMemberSearchSource;

import javax.inject.Named;

@Module
public class LocalSearchModule {
    private final String imGroupId;
    private final boolean excludeSelf;

    /**
     * The group id must be non-null, because its provider rejects null; an empty id makes
     * group-member search emit an empty list.
     */
    public LocalSearchModule(String imGroupId, boolean excludeSelf) {
        this.imGroupId = imGroupId;
        this.excludeSelf = excludeSelf;
    }


    @Provides
    @ActivityScope
    SearchPresenter provideSearchFilter(LocalSearchPresenterImpl searchItems) {
        return searchItems;
    }

    @Provides
    @ActivityScope
    @Named(GroupMemberSearchSource.IM_GROUP_ID_KEY)
    String provideImGroupId() {
        return imGroupId;
    }

    @Provides
    @ActivityScope
    @Named(GroupMemberSearchSource.EXCLUDE_SELF_KEY)
    boolean provideExcludeSelf() {
        return excludeSelf;
    }

}
