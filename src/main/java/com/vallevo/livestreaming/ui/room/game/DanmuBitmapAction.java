/*
 * Action1 that receives a Bitmap and stores it as the avatar of a captured DanMuModel. It then
 * calls the captured callback with that same model, so the callback always sees the avatar already
 * set.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.graphics.Bitmap;

import com.anbetter.danmuku.model.DanMuModel;

import rx.functions.Action1;

final class DanmuBitmapAction implements Action1 {
  private final DanMuModel danmuLayer;

  private final Action1 callback;

  private DanmuBitmapAction(DanMuModel danmuLayer, Action1 callback) {
    this.danmuLayer = danmuLayer;
    this.callback = callback;
  }

  public static Action1 create(DanMuModel danmuLayer, Action1 callback) {
    return new DanmuBitmapAction(danmuLayer, callback);
  }

  @Override
  public void call(Object bitmap) {
    // This writes into the shared model, so a second emission replaces the avatar from the first
    // before the callback runs again.
    danmuLayer.avatar = (Bitmap) bitmap;
    callback.call(danmuLayer);
  }
}
