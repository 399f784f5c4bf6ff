/*
 * Binds twelve views of a GameWinnerDialog through ButterKnife, in four groups of a
 * RelativeLayout, a SimpleDraweeView photo and a TextView name, for the shousu, kuanggong, chuiniu
 * and shot entries. The constructor fills the dialog's fields at once and unbind sets them all
 * back to null, so the dialog may use these views only between the two calls.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class GameWinnerDialogUnbinder<T extends GameWinnerDialog> implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a second unbind is detected.
   */
  protected T target;

  public GameWinnerDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if the id is
    // missing from source or the view is not of the given class, so renaming an id or changing a
    // widget type in the layout fails here at construction.
    target.mLayoutShousu = finder.findRequiredViewAsType(source, R.id.layout_shousu, "field 'mLayoutShousu'", RelativeLayout.class);
    target.mPhotoShousu = finder.findRequiredViewAsType(source, R.id.img_shousu_photo, "field 'mPhotoShousu'", SimpleDraweeView.class);
    target.mNameShousu = finder.findRequiredViewAsType(source, R.id.tv_shousu_name, "field 'mNameShousu'", TextView.class);
    target.mLayoutKuanggong = finder.findRequiredViewAsType(source, R.id.layout_kuanggong, "field 'mLayoutKuanggong'", RelativeLayout.class);
    target.mPhotoKuanggong = finder.findRequiredViewAsType(source, R.id.img_kuanggong_photo, "field 'mPhotoKuanggong'", SimpleDraweeView.class);
    target.mNameKuanggong = finder.findRequiredViewAsType(source, R.id.tv_kuanggong_name, "field 'mNameKuanggong'", TextView.class);
    target.mLayoutChuiniu = finder.findRequiredViewAsType(source, R.id.layout_chuiniu, "field 'mLayoutChuiniu'", RelativeLayout.class);
    target.mPhotoChuiniu = finder.findRequiredViewAsType(source, R.id.img_chuiniu_photo, "field 'mPhotoChuiniu'", SimpleDraweeView.class);
    target.mNameChuiniu = finder.findRequiredViewAsType(source, R.id.tv_chuiniu_name, "field 'mNameChuiniu'", TextView.class);
    target.mLayoutShot = finder.findRequiredViewAsType(source, R.id.layout_shot, "field 'mLayoutShot'", RelativeLayout.class);
    target.mPhotoShot = finder.findRequiredViewAsType(source, R.id.img_shot_photo, "field 'mPhotoShot'", SimpleDraweeView.class);
    target.mNameShot = finder.findRequiredViewAsType(source, R.id.tv_shot_name, "field 'mNameShot'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutShousu = null;
    target.mPhotoShousu = null;
    target.mNameShousu = null;
    target.mLayoutKuanggong = null;
    target.mPhotoKuanggong = null;
    target.mNameKuanggong = null;
    target.mLayoutChuiniu = null;
    target.mPhotoChuiniu = null;
    target.mNameChuiniu = null;
    target.mLayoutShot = null;
    target.mPhotoShot = null;
    target.mNameShot = null;

    // Dropping the target means this unbinder no longer keeps the dialog reachable, even if the
    // unbinder itself is still held.
    this.target = null;
  }
}
