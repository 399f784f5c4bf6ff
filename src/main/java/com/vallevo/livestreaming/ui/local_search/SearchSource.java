package com.vallevo.livestreaming.ui.local_search;

import rx.Observable;

import java.util.List;

/**
 * A provider of candidate items that get filtered by keyword.
 */
public interface SearchSource {

    /**
     * @return an observable of the searchable items
     */
    Observable<List<? extends SearchItem>> search();
}
