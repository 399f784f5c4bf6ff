/*
 * Presenter contract for SearchView that adds one callback for selecting an item by index.
 */
package com.vallevo.livestreaming.ui.local_search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView> {
    void onItemSelected(int index);
}
