/*
 * Connects the holder fields of one broadcast list row to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id in the source through the Finder and
 * assigns it to the matching holder field. unbind clears those same fields and drops the holder
 * reference, so it can succeed only once for each binding.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class BroadcastViewHolder_Binding<T extends PlaybackAdapter.BroadcastVH> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. Butter Knife's finder throws if the id is absent or the view has
   * another type, and the field name string is used in that error message.
   */
  public BroadcastViewHolder_Binding(T target, Finder finder, Object source) {
    this.target = target;

    target.img = finder.findRequiredViewAsType(source, R.id.broadcast_img, "field 'img'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.broadcast_user_name, "field 'name'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.broadcast_title, "field 'title'", TextView.class);
    target.publishTime = finder.findRequiredViewAsType(source, R.id.broadcast_publish_time, "field 'publishTime'", TextView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.broadcast_time, "field 'duration'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.broadcast_user_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.btnShare = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.btnPlay = finder.findRequiredViewAsType(source, R.id.view_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.title = null;
    target.publishTime = null;
    target.duration = null;
    target.avatar = null;
    target.btnShare = null;
    target.btnDelete = null;
    target.btnPlay = null;

    this.target = null;
  }
}
