/*
 * Shows group members as a RecyclerView list, one row per UserInfoModel, with avatar and name set
 * through AvatarNameViewHolder and an owner badge on the row whose uid equals ownerUid. setMembers
 * replaces the backing list and refreshes every row. bindItem attaches a MemberInListClickListener
 * to each row, which calls back into onItemClick, and that forwards the member to the Action1
 * supplied at construction.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.adapters.AvatarNameViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupMemberInListAdapter extends RecyclerView.Adapter<GroupMemberInListAdapter.ViewHolder> {


    /**
     * setMembers copies elements into this list, so later edits to the caller's list do not show
     * until setMembers runs again.
     */
    private final List<UserInfoModel> members;

    private final Action1<UserInfoModel> clickListener;
    private final long ownerUid;

    public GroupMemberInListAdapter(Action1<UserInfoModel> clickListener, long ownerUid) {
        this.members = new ArrayList<>();
        this.clickListener = clickListener;
        this.ownerUid = ownerUid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout; attachToRoot is false so the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_group_member_list_item_in_list, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        final UserInfoModel user = members.get(position);
        holder.bindData(user.avatar_url(), UserRepo.usernameOrRemark(user));
        holder.itemView.setOnClickListener(MemberInListClickListener.create(this, user));

        // The badge is set in both branches because holders are recycled; setting only VISIBLE
        // would leave it showing on rows reused for other members.
        if (user.uid() == ownerUid) {
            holder.mGroupOwner.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupOwner.setVisibility(View.GONE);
        }
    }

    void onItemClick(UserInfoModel user, View view) {
        clickListener.call(user);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setMembers(List<UserInfoModel> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }


    static class ViewHolder extends AvatarNameViewHolder {


        @BindView(R.id.mGroupOwner)
        TextView mGroupOwner;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
