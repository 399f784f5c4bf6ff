/*
 * Keeps the ordered list of picked users and shows each one as an avatar in a RecyclerView.
 * Tapping an avatar goes through PickedClickListener to onRemoveClick, which drops the user from
 * the list and then tells the remove listener, so the owner can update its own selection.
 * setPicked and clear change the list and refresh the whole view, and getUids reads out the picked
 * users' uids in pick order.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * An adapter represents user that has been picked.
 */
public class AtFriendPickedAdapter extends RecyclerView.Adapter<AtFriendPickedAdapter.PickedViewHolder> {

  private final List<UserInfoModel> pickedItems = new ArrayList<>();
  private final Action1<UserInfoModel> removeListener;

  public AtFriendPickedAdapter(Action1<UserInfoModel> removeListener) {
    this.removeListener = removeListener;
  }

  @Override
  public AtFriendPickedAdapter.PickedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View child = layoutInflater
        .inflate(R.layout.ui_at_friend_picked_list_item, parent,
            false);
    return new PickedViewHolder(child);
  }

  @Override
  public void onBindViewHolder(PickedViewHolder holder, int position) {
    final UserInfoModel model = pickedItems.get(position);
    // Requests the avatar resized to the picked-avatar dimension in pixels rather than the
    // full-size image.
    holder.avatar.setImageURI(
        Uri.parse(
            BitmapUtils.toResizedUrl(
                model.avatar_url(),
                holder.avatar.getResources()
                    .getDimensionPixelSize(R.dimen.avatar_width_invite_user_picked)
            )
        )
    );

    // A new listener is attached on each bind, so a click always refers to the model now shown in
    // this holder, even after recycling.
    holder.avatar.setOnClickListener(PickedClickListener.create(this, model));
  }

  /**
   * INTERNAL USED ONLY. Call when removed item is clicked.
   */
  void onRemoveClick(UserInfoModel model, View view) {
    // The item leaves the local list before the listener is called, so the listener sees the
    // adapter already updated.
    setPicked(model, false);
    removeListener.call(model);
  }

  @Override
  public int getItemCount() {
    return pickedItems.size();
  }

  public void setPicked(UserInfoModel model, boolean picked) {
    if (picked) {
      // List.add does not enforce uniqueness, so picking an already picked model adds a second
      // entry, and removal drops only the first equal entry.
      pickedItems.add(model);
    } else {
      pickedItems.remove(model);
    }
    // Refreshes every row, since the positions after an added or removed item shift.
    notifyDataSetChanged();
  }

  public void clear() {
    pickedItems.clear();
    notifyDataSetChanged();
  }

  public long[] getUids() {
    // Example: with users of uid 7 and then 3 picked, the result is {7, 3}; an empty selection
    // gives an empty array.
    final long[] uids = new long[pickedItems.size()];
    for (int i = 0, length = pickedItems.size(); i < length; i++) {
      uids[i] = pickedItems.get(i).uid();
    }

    return uids;
  }

  static class PickedViewHolder extends RecyclerView.ViewHolder {

    private final SimpleDraweeView avatar;

    public PickedViewHolder(View itemView) {
      super(itemView);

      this.avatar = (SimpleDraweeView) ButterKnife.findById(itemView, R.id.mAvatar);
    }


  }
}
