package com.vallevo.livestreaming.ui.local_search;

import rx.g_2;

import java.util.List;

/**
 * A provider of candidate items that get filtered by keyword.
 */
public interface SearchSource {

    /**
     * @return an observable of the searchable items
     */
    g_2<List<? extends SearchItem>> search();
}
