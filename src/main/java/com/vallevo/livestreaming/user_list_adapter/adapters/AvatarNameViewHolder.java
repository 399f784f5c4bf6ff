/*
 * Row holder that shows a user's avatar and name; create inflates the friend-list row layout, and
 * bindData fills both views.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.base.BaseRecyclerViewHolder;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;

/**
 * A simple view holder which binds to R.id.mAvatar and R.id.mTvName.
 */
public class AvatarNameViewHolder extends BaseRecyclerViewHolder {

  /**
   * Package-private, so AvatarNameUnbinder in this package can assign and clear these fields.
   */
  @BindView(R.id.mAvatar)
  SimpleDraweeView mAvatar;

  @BindView(R.id.mTvName)
  TextView mTvName;

  protected AvatarNameViewHolder(View itemView) {
    super(itemView);
  }

  public static AvatarNameViewHolder create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because the RecyclerView adds the row to its parent itself.
    View child = inflater.inflate(R.layout.ui_friend_list_item, parent, false);
    return new AvatarNameViewHolder(child);
  }

  public void bindData(String avatarUrl, String name) {
    Resources res = mAvatar.getResources();
    // The avatar URL is first turned into a resized URL for the friend-list avatar width in
    // pixels, then parsed for the Fresco view to load.
    mAvatar.setImageURI(
        Uri.parse(BitmapUtils.toResizedUrl(avatarUrl,
            res.getDimensionPixelSize(R.dimen.avatar_width_friend_list))));
    mTvName.setText(name);
  }
}
