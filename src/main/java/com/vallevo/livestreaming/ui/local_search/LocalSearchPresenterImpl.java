/*
 * Drives the local search: picks which contact sources to load from the search mode, combines them
 * with the typed query, filters them and sends results to the view. onItemSelected needs the view
 * attached, since it reads getView() without a check; the callbacks it wires, ExitSearchAction and
 * ShowContentAction, call back into this class, which checks attachment before touching the view.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchView;
import com.vallevo.livestreaming.ui.local_search.sources.FriendSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupMemberSearchSource;
import com.vallevo.livestreaming.ui.local_search.sources.GroupSearchSource;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class LocalSearchPresenterImpl
    extends BasePresenter<SearchView>
    implements SearchPresenter {

    private final EventBus eventBus;
    private final FriendSearchSource friendSource;
    private final GroupSearchSource groupSource;
    private final GroupMemberSearchSource groupMemberSource;

    @Inject
    LocalSearchPresenterImpl(
        EventBus eventBus,
        FriendSearchSource friendSource,
        GroupSearchSource groupSource,
        GroupMemberSearchSource groupMemberSource) {
        this.eventBus = eventBus;
        this.friendSource = friendSource;
        this.groupSource = groupSource;
        this.groupMemberSource = groupMemberSource;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onItemSelected(int searchContent) {
        // Both streams are registered with addSubscribe, and their errors go to
        // RxUtils.IgnoreErrorProcessor instead of reaching the view.
        addSubscribe(getView().searchViewVisibility()
            .subscribe(ExitSearchAction.create(this),
                RxUtils.IgnoreErrorProcessor
            ));

        // combineLatest emits only after the sources and the query have each emitted once, then
        // re-filters the latest source list on every new query; query changes move to a
        // computation thread, so filtering triggered by typing runs there, and results return to
        // the main thread for the view.
        addSubscribe(Observable.combineLatest(
            loadSources(searchContent),
            getView().searchQuery()
                .observeOn(Schedulers.computation()),
            SearchFilterFunc.getInstance()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowContentAction.create(this),
                RxUtils.IgnoreErrorProcessor
            ));
    }

    void onSearchVisibilityChanged(Boolean visible) {
        // Only a false visibility ends the search; true is ignored.
        if (!visible && isViewAttached()) {
            getView().exitSearch();
        }
    }

    void onSearchResult(Pair<List<SearchItem>, Boolean> result) {
        if (isViewAttached()) {
            getView().showContent(
                result.first,
                result.second
            );
        }
    }

    /**
     * Mode 3 gives two sources; zip waits for one list from each and joins them friends first, so
     * 2 friends and 3 groups give one list of 5.
     */
    private Observable<List<SearchItem>> loadSources(int searchContent) {
        List<Observable<? extends List<? extends SearchItem>>> sources = new ArrayList<>();
        switch (searchContent) {
            case LocalSearchActivity.SEARCH_CONTENT_FRIEND:
                sources.add(friendSource.search());
                break;
            case LocalSearchActivity.SEARCH_CONTENT_FRIEND_AND_GROUP:
                sources.add(friendSource.search());
                sources.add(groupSource.search());
                break;
            case LocalSearchActivity.SEARCH_CONTENT_GROUP_MEMBER:
                sources.add(groupMemberSource.search());
                break;
            default:
                break;
        }

        // An unknown mode still emits one empty list, so combineLatest can start and the view gets
        // empty results.
        if (sources.isEmpty()) {
            return Observable.just(
                Collections.<SearchItem>emptyList()
            );
        }

        return Observable.zip(
            sources,
            FlattenResultsFunc.getInstance()
        );
    }
}
