/*
 * Wraps the friend list adapter and adds one row at position 0. That row shows the pending friend
 * request count and opens the new friend screen when tapped. Item calls and sticky section header
 * calls shift the position down by one and delegate to the wrapped adapter. The section index
 * methods pass positions through unchanged. The request count is the only state this class owns,
 * and setting it rebinds all rows.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;

public class FriendHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer,
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from every view type the wrapped adapter returns, or those rows would be created
     * as header rows.
     */
    private static final int VIEW_TYPE_HEADER = 1616;
    private final FriendListAdapter contentAdapter;
    @SuppressWarnings("unused")
    private final FragmentManager fragmentManager;
    private int requestCount;

    FriendHeaderAdapter(FriendListAdapter delegate, FragmentManager fragmentManager, int requestCount) {
        this.contentAdapter = delegate;
        this.fragmentManager = fragmentManager;
        this.requestCount = requestCount;
    }

    public void setRequestCount(int value) {
        requestCount = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header row, so content item n appears at position n + 1.
        return position == 0 ? VIEW_TYPE_HEADER : contentAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new FriendHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_list_header, parent, false));
        }
        return contentAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {

            FriendHeaderViewHolder vh = (FriendHeaderViewHolder) holder;
            // A count of zero or less hides the badge.
            if (requestCount > 0) {
                vh.mFriendRequestCount.setVisibility(View.VISIBLE);
                vh.mFriendRequestCount.setText(String.valueOf(requestCount));
            } else {
                vh.mFriendRequestCount.setVisibility(View.GONE);
            }
            // Set on every bind, so each rebind installs a new listener.
            holder.itemView.setOnClickListener(v -> v.getContext().startActivity(NewFriendActivity.newFriends(v.getContext())));

        } else {
            // Content holders must be the wrapped adapter's item holder type, or this cast fails.
            contentAdapter.onBindViewHolder((FriendListAdapter.ItemViewHolder) holder, position - 1);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // -1 marks the header row as having no section header; other rows use their item's section
        // id.
        return position == 0 ? -1 : contentAdapter.getHeaderId(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return contentAdapter.onCreateHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sticky header positions are shifted by one, the same as item positions.
        contentAdapter.onBindHeaderViewHolder((FriendListAdapter.SectionViewHolder) holder, position - 1);
    }

    @Override
    public int getItemCount() {
        // Even with no friends the list holds the header row.
        return contentAdapter.getItemCount() + 1;
    }

    @Override
    public Object[] getSections() {
        return contentAdapter.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returned as the wrapped adapter computes it, without the one-row offset added.
        return contentAdapter.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return contentAdapter.getSectionForPosition(position);
    }

    class FriendHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mFriendRequestCount)
        TextView mFriendRequestCount;

        FriendHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
