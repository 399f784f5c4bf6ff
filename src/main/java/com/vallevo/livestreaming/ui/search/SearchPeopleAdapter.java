/*
 * Backs the people-search RecyclerView. Each row shows a user's avatar, name and a status button
 * whose text, colour, width and enabled state depend on friendship. Taps on the add button or on
 * the row go through AddFriendClickListener and ItemClickListener back to onAddFriendClicked and
 * onItemClicked, which forward to the OnUserActionListener. friendshipStatus reduces a NonFriend's
 * two requests to a code from 1 to 4, and onBindViewHolder switches on that code.
 */
package com.vallevo.livestreaming.ui.search;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.UserViewHolder> {

    /**
     * Held by reference, as the constructor stores the caller's list unchanged; getItemCount and
     * onBindViewHolder read it directly.
     */
    private final List<UserInfoModel> users;

    private final OnUserActionListener listener;

    private final Resources resources;

    SearchPeopleAdapter(List<UserInfoModel> users, OnUserActionListener listener, Resources resources) {
        this.users = users;
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the XML layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_search_userlist_item, parent, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        UserInfoModel user = users.get(position);

        // 头像
        holder.avatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(user.avatar_url())));

        // 昵称
        holder.username.setText(UserRepo.usernameOrRemark(user));

        // The signed-in user's own row hides the button. INVISIBLE, unlike GONE, keeps the
        // button's space in the layout.
        if (ValleVoApp.isMyself(user.uid())) {
            holder.statusButton.setVisibility(View.INVISIBLE);
        } else {
            holder.statusButton.setVisibility(View.VISIBLE);

            // The width is reset to 52dp on every bind because holders are recycled. Without the
            // reset, the 65dp width set in case 2 would carry over into later rows.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.statusButton.getLayoutParams();
            params.width = DeviceUtils.dpToPx(52);

            if (user instanceof Friend) {
                showFriendshipStatus(holder, R.string.friendship_request_has_accepted);

            } else if (user instanceof NonFriend) {
                NonFriend nonFriend = (NonFriend) user;

                FriendRequest from = nonFriend.from_me_friendship_request();
                FriendRequest to = nonFriend.to_me_friendship_request();

                // Example: from is null and to.status() is 1, giving code 3 and an add button;
                // from.status() is 4 and to is null, giving code 4 and the accepted label.
                switch (friendshipStatus(from, to)) {
                    // Code 1 (no request in either direction) and code 3 (an incoming request not
                    // at status 4) both show an enabled add button wired to this row's user.
                    case 1: // stranger
                    case 3:
                        holder.statusButton.setText(R.string.text_add);
                        holder.statusButton.setBackgroundResource(R.drawable.button_yellow_black_selector);
                        holder.statusButton.setEnabled(true);
                        holder.statusButton.setTextColor(resources.getColor(R.color.light_black));
                        holder.statusButton.setOnClickListener(AddFriendClickListener.create(this, user));
                        break;

                    // Only this case widens the button to 65dp. The button is disabled, so no
                    // listener is set here.
                    case 2: // waiting to be accepted
                        params.width = DeviceUtils.dpToPx(65);
                        holder.statusButton.setText(R.string.friendship_request_unprocessed);
                        holder.statusButton.setBackgroundResource(android.R.color.transparent);
                        holder.statusButton.setEnabled(false);
                        holder.statusButton.setTextColor(resources.getColor(R.color.text_grey));
                        break;

                    case 4: // they are friends
                        showFriendshipStatus(holder, R.string.friendship_request_has_accepted);
                        break;
                }
            }

            // Applied after the switch so the width chosen there, 52 or 65dp, takes effect.
            holder.statusButton.setLayoutParams(params);
        }

        holder.container.setOnClickListener(ItemClickListener.create(this,user));
    }

    void onAddFriendClicked(UserInfoModel user,View v){
       listener.onAddFriendClick(user);
    }

    void onItemClicked(UserInfoModel user,View v){
        listener.onUserClick(user);
    }

    /**
     * Shared by Friend rows and code 4. Disabling the button means a listener left over from a
     * recycled stranger row does not fire.
     */
    private void showFriendshipStatus(UserViewHolder holder, @StringRes int stringId) {
        holder.statusButton.setText(stringId);
        holder.statusButton.setEnabled(false);
        holder.statusButton.setBackgroundResource(android.R.color.transparent);
        holder.statusButton.setTextColor(resources.getColor(R.color.white_transparent_36));
    }

    /**
     * A status of 4 on whichever request exists gives code 4. When both requests exist, the result
     * is 4 without either status being read. With no requests the code is 1. An outgoing request
     * below 4 gives 2, and an incoming one below 4 gives 3.
     */
    private int friendshipStatus(FriendRequest from, FriendRequest to) {
        int status;
        if (from == null && to == null) {
            // stranger
            status = 1;
        } else if (from == null) {
            // they have sent a friendship request to me
            if (4 == to.status()) {
                status = 4;
            } else {
                // friendship request hasn't been accepted
                status = 3;
            }
        } else if (to == null) {
            if (4 == from.status()) {
                status = 4;
            } else {
                // friendship request hasn't been accepted
                status = 2;
            }
        } else {
            status = 4;
        }
        return status;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the four child views once per inflated item, so later binds reuse them without
     * searching again.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;

        SimpleDraweeView avatar;

        TextView username;

        TextView statusButton;

        UserViewHolder(View itemView) {
            super(itemView);
            container = ButterKnife.findById(itemView, R.id.mRlContainer);
            avatar = ButterKnife.findById(itemView, R.id.iv_header_avatar);
            username = ButterKnife.findById(itemView, R.id.mTvUsername);
            statusButton = ButterKnife.findById(itemView, R.id.tv_friendship_status);
        }
    }
}
