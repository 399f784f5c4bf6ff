/*
 * Runnable posted with a delay from LocalSearchActivity.onCreate; when run it opens the title
 * bar's search view, whose query and visibility streams feed the presenter.
 */
package com.vallevo.livestreaming.ui.local_search;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;

final class SearchBarRunnable implements Runnable {

    private final CenterTitleSideButtonBar searchBar;

    private SearchBarRunnable(CenterTitleSideButtonBar searchBar) {
        this.searchBar = searchBar;
    }

    public static Runnable create(CenterTitleSideButtonBar searchBar) {
        return new SearchBarRunnable(searchBar);
    }

    @Override
    public void run() {
        searchBar.showSearchView();
    }
}
