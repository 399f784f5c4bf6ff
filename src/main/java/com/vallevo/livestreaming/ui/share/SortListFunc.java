/*
 * Adapts SharePresenter.sortList to an RxJava Func1 for use in map. The incoming item must be a
 * List, or the cast throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.share;

import java.util.List;

import rx.functions.Func1;

final class SortListFunc implements Func1 {
  private final SharePresenter presenter;

  private SortListFunc(SharePresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(SharePresenter presenter) {
    return new SortListFunc(presenter);
  }

  @Override
  public Object call(Object o) {
    return this.presenter.sortList((List) o);
  }
}
