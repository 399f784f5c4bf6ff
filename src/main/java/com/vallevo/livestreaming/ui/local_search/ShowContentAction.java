/*
 * Bridges the filtered results stream to LocalSearchPresenterImpl.onSearchResult, which unpacks
 * the pair of items and searched flag into showContent when the view is attached.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class ShowContentAction implements Action1<Pair<List<SearchItem>, Boolean>> {

    private final LocalSearchPresenterImpl presenter;

    private ShowContentAction(LocalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<Pair<List<SearchItem>, Boolean>> create(LocalSearchPresenterImpl presenter) {
        return new ShowContentAction(presenter);
    }

    @Override
    public void call(Pair<List<SearchItem>, Boolean> result) {
        presenter.onSearchResult(result);
    }
}
