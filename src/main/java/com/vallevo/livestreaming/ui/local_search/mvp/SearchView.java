/*
 * View contract that exposes query text and visibility as Rx streams, accepts result lists with a
 * clear flag, and can be told to exit.
 */
package com.vallevo.livestreaming.ui.local_search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.ui.local_search.SearchItem;

import java.util.List;

import rx.Observable;

public interface SearchView extends MvpView {

    Observable<CharSequence> searchQuery();

    Observable<Boolean> searchViewVisibility();


    void showContent(List<SearchItem> items, boolean clear);

    void exitSearch();
}
