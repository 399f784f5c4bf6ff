/*
 * Feeds a sticky-header list of groups to a RecyclerView: each row shows a group's avatar and
 * name. The header id and title for a row depend on whether the group's owner_uid equals the uid
 * given at construction. Rows come from a private copy of the list passed to setGroups, and
 * tapping a row hands its Group to the click callback.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallevo.common.base.BaseRecyclerViewHolder;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.user_list_adapter.adapters.AvatarNameViewHolder;
import com.vallevo.livestreaming.user_list_adapter.adapters.StickyHeaderViewHolder;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupListAdapter extends StickyHeaderAdapter {

    private static final int TYPE_MY_GROUP = 0;
    private static final int TYPE_OTHER_GROUP = 1;

    private final long currentUid;
    private final Action1<Group> onGroupClick;
    /**
     * Owned copy of the data; the adapter never keeps the caller's list, so later changes to that
     * list do not show until setGroups runs again.
     */
    private final List<Group> groups = new ArrayList<>();

    @Override
    protected void fillHeader(BaseRecyclerViewHolder holder, int position) {
        bindStickyHeader((StickyHeaderViewHolder) holder, position);
    }

    @Override
    protected BaseRecyclerViewHolder newHeaderViewHolder(ViewGroup parent) {
        return createStickyHeaderViewHolder(parent);
    }

    public GroupListAdapter(long currentUid, Action1<Group> onGroupClick) {
        super(new StickyCallbacks());
        this.currentUid = currentUid;
        this.onGroupClick = onGroupClick;
    }

    /**
     * Replaces the whole content and redraws every row; an empty list leaves zero rows, and a null
     * list throws from addAll.
     */
    public void setGroups(List<Group> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * Two header ids only: with currentUid 42, a group owned by 42 gets 0 (TYPE_MY_GROUP) and one
     * owned by 7 gets 1 (TYPE_OTHER_GROUP); bindStickyHeader uses the same test to pick the title.
     */
    @Override
    protected long computeHeaderId(int position) {
        return groups.get(position).owner_uid() == currentUid ? TYPE_MY_GROUP : TYPE_OTHER_GROUP;
    }

    protected StickyHeaderViewHolder createStickyHeaderViewHolder(ViewGroup parent) {
        return StickyHeaderViewHolder.create(parent);
    }

    protected void bindStickyHeader(StickyHeaderViewHolder holder, int position) {
        if (groups.get(position).owner_uid() == currentUid) {
            holder.bindTitleRes(R.string.group_owned_by_me_header);
        } else {
            holder.bindTitleRes(R.string.group_owned_by_others_header);
        }
    }

    /**
     * No fast-scroll sections: the array is empty, every section index maps to position 0 and
     * every position to section 0.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    protected int getContentCount() {
        return groups.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return AvatarNameViewHolder.create(parent);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AvatarNameViewHolder rows are bound; any other holder type is left untouched.
        if (holder instanceof AvatarNameViewHolder) {
            AvatarNameViewHolder avatarNameViewHolder = (AvatarNameViewHolder) holder;
            Group item = groups.get(position);
            avatarNameViewHolder.bindData(item.avatar_url(), item.name());
            // The listener captures this row's Group rather than its position, so a click reports
            // the group that was bound at that time.
            avatarNameViewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    void onItemClick(Group group, View sender) {
        onGroupClick.call(group);
    }
}
