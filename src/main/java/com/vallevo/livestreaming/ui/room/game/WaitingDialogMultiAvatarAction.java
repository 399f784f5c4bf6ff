/*
 * Action1 bound to one ShapedDraweeView that passes the view and each emitted UserInfoModel to the
 * static WaitingDialogMulti.loadUserAvatar.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class WaitingDialogMultiAvatarAction implements Action1 {
  private final ShapedDraweeView view;

  private WaitingDialogMultiAvatarAction(ShapedDraweeView view) {
    this.view = view;
  }

  public static Action1 create(ShapedDraweeView view) {
    return new WaitingDialogMultiAvatarAction(view);
  }

  @Override
  public void call(Object userInfoModel) {
    // Because the helper is static, only the target view is held, not a dialog instance; an
    // emission of another type throws ClassCastException.
    WaitingDialogMulti.loadUserAvatar(view, (UserInfoModel) userInfoModel);
  }
}
