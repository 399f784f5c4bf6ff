/*
 * Combiner for the presenter's combineLatest: filters the loaded items by the query and pairs the
 * result with a flag telling whether a search actually ran.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func2;

final class SearchFilterFunc implements Func2<List<SearchItem>, CharSequence,
    Pair<List<SearchItem>, Boolean>> {

    private static final SearchFilterFunc INSTANCE = new SearchFilterFunc();

    private SearchFilterFunc() {
    }

    public static Func2<List<SearchItem>, CharSequence, Pair<List<SearchItem>,
        Boolean>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Pair<List<SearchItem>, Boolean> call
        (List<SearchItem> contents, CharSequence query) {
        // A null or empty query returns no items with the flag false, so the view shows the mode's
        // start hint instead of every item.
        if (TextUtils.isEmpty(query)) {
            return Pair.create(
                Collections.<SearchItem>emptyList(),
                false
            );
        }

        List<SearchItem> filteredContents = new ArrayList<>();
        int count = contents.size();
        for (int i = 0; i < count; i++) {
            // Whether an item matches is decided by SearchItem.matches; the order of contents is
            // kept.
            if (contents.get(i).matches(query.toString())) {
                filteredContents.add(contents.get(i));
            }
        }

        return Pair.create(
            filteredContents,
            true
        );
    }
}
