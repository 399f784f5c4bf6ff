/*
 * Adapter delegate that renders real group members in MemberSettingAdapter's grid as avatar tiles
 * and leaves the add and remove placeholders to OperationDelegate. Both delegates tell items apart
 * by reference identity against the two placeholder instances, so exactly one of them claims each
 * item. Binding loads the avatar, marks the owner, and wires a MemberAvatarClickListener that
 * routes taps through onAvatarClick to the MemberListener.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public class GroupMemberInSettingMemberDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {

    private final MemberListener listener;

    private final long ownerUid;

    GroupMemberInSettingMemberDelegate(MemberListener listener, long ownerUid) {
        this.listener = listener;
        this.ownerUid = ownerUid;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // The cast assumes every item in the adapter's list is a UserInfoModel; an item of another
        // type throws ClassCastException.
        return isRegularMember((UserInfoModel) item, items, position);
    }

    /**
     * Uses != rather than equals, so a real member counts as regular even if it compares equal to
     * a placeholder by value.
     */
    public boolean isRegularMember(@NonNull UserInfoModel item, @NonNull List<UserInfoModel> items, int position) {
        // 普通成员
        return item != MemberSettingAdapter.addPlaceholder && item != MemberSettingAdapter.removePlaceholder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_group_member_list_item_member_in_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
        bindMember((UserInfoModel) item, (ViewHolder) holder);
    }

    public void bindMember(@NonNull UserInfoModel user, @NonNull ViewHolder holder) {
        Resources res = holder.mAvatar.getResources();
        // The friend-list avatar width in pixels is passed to BitmapUtils.toResizedUrl together
        // with the member's URL, and the resulting string is parsed into the Uri that the drawee
        // loads.
        int avatarDimension = res.getDimensionPixelSize(R.dimen.avatar_width_friend_list);
        holder.mAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(user.avatar_url(), avatarDimension)));
        holder.mAvatar.setOnClickListener(MemberAvatarClickListener.create(this, user));

        // Set on every bind because holders are recycled between members.
        if (user.uid() == ownerUid) {
            holder.mGroupOwner.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupOwner.setVisibility(View.GONE);
        }
    }

    void onAvatarClick(@NonNull UserInfoModel item, View view) {
        listener.onMemberClick(item);
    }

    public interface MemberListener {
        void onMemberClick(UserInfoModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;

        @BindView(R.id.mGroupOwner)
        TextView mGroupOwner;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
