/*
 * Joins the per-source result lists that Observable.zip emits together into one new list, keeping
 * source order.
 */
package com.vallevo.livestreaming.ui.local_search;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

final class FlattenResultsFunc implements FuncN<List<SearchItem>> {

    private static final FlattenResultsFunc INSTANCE = new FlattenResultsFunc();

    private FlattenResultsFunc() {
    }

    public static FuncN<List<SearchItem>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<SearchItem> call(Object... sources) {
        List<SearchItem> allSearchItems = new ArrayList<>();
        for (Object source : sources) {
            // Each zipped value must be a List; a non-List throws ClassCastException here, while
            // element types are not checked.
            allSearchItems.addAll((List<SearchItem>) source);
        }
        return allSearchItems;
    }
}
