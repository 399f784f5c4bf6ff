/*
 * Error callback of SearchPresenter.searchUsers. It casts the error to Throwable and calls
 * onSearchError, which shows the no-result view while a view is attached.
 */
package com.vallevo.livestreaming.ui.search;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
  private final SearchPresenter presenter;

  private SearchErrorAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SearchPresenter presenter) {
    return new SearchErrorAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onSearchError(
        (Throwable) p0
    );
  }
}
