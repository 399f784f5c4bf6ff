/*
 * Stateless singleton FuncN used as the zip combiner; it hands the result array to
 * LivePublishPresenter.onPicturesSaved, which always returns true.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.FuncN;

final class VarargsFunction implements FuncN {
  private static final VarargsFunction INSTANCE = new VarargsFunction();

  private VarargsFunction() {
  }

  public static FuncN getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object[] results) {
    return LivePublishPresenter.onPicturesSaved(results);
  }
}
