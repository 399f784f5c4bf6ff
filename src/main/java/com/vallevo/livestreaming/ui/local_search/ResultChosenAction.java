/*
 * Passes a tapped search item from SearchResultAdapter's Action1 callback to
 * LocalSearchActivity.returnResult, which sets the activity result and hides the search view.
 */
package com.vallevo.livestreaming.ui.local_search;

import rx.functions.Action1;

final class ResultChosenAction implements Action1<SearchItem> {

    private final LocalSearchActivity activity;

    private ResultChosenAction(LocalSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1<SearchItem> create(LocalSearchActivity activity) {
        return new ResultChosenAction(activity);
    }

    @Override
    public void call(SearchItem searchItem) {
        activity.returnResult(searchItem);
    }
}
