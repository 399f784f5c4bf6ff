/*
 * Shows one avatar per entry of selectedUsers, reading the list live for each count and bind,
 * since the constructor keeps the caller's list and not a copy. A tap passes that user to
 * removeListener; this adapter itself never edits the list.
 */
package com.vallevo.livestreaming.ui.adapters;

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

import java.util.List;

import rx.functions.Action1;

/**
 * 已选用户的头像条。The list is the caller's own: it changes it and calls notifyDataSetChanged().
 * Clicking an avatar hands the user to removeListener.
 */
public class SelectedUsersAdapter extends RecyclerView.Adapter<SelectedUsersAdapter.SelectedVH> {

    private final Action1<UserInfoModel> removeListener;
    private final List<UserInfoModel> selectedUsers;

    public SelectedUsersAdapter(Action1<UserInfoModel> removeListener, List<UserInfoModel> selectedUsers) {
        this.removeListener = removeListener;
        // Keeping the reference is what lets the caller's edits show after notifyDataSetChanged().
        this.selectedUsers = selectedUsers;
    }

    @Override
    public SelectedVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View child = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_at_friend_picked_list_item, parent, false);
        return new SelectedVH(child);
    }

    @Override
    public void onBindViewHolder(SelectedVH holder, int position) {
        final UserInfoModel model = selectedUsers.get(position);
        // The avatar URL is resized to the picked-avatar width in pixels.
        holder.avatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(model.avatar_url(),
                holder.avatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_invite_user_picked))));
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the model bound to this row, not its position, so the tapped user is
                // reported even if the list shifted before the tap.
                removeListener.call(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The caller's list is read live, so the count reflects its current size.
        return selectedUsers.size();
    }

    static class SelectedVH extends RecyclerView.ViewHolder {

        final SimpleDraweeView avatar;

        SelectedVH(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) ButterKnife.findById(itemView, R.id.mAvatar);
        }
    }
}
