/*
 * Keeps its own sorted copy of the friends passed to setFriends and binds each one to a row with
 * avatar, name and click handler. Header ids, header text and fast-scroll sections are all worked
 * out from the same position. When starredSection is true, a starred friend goes to header 0 and
 * FIRST_INDEX; every other friend goes by the first letter of the name. The listener hears on each
 * setFriends whether there is any friend, and on each row click. The header methods do not
 * override RecyclerView.Adapter, so some outside caller drives them.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.user_list_adapter.SectionIndexLetters;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends of the friends tab, sorted and grouped by the first letter of the name (starred friends
 * first), with sticky section headers and an index for the fast scroller.
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ItemViewHolder>
        implements SectionIndexer {

    public interface FriendListListener {
        /**
         * Tells whether the list has any friend to show.
         */
        void onStateChanged(boolean show);

        void onFriendClick(Friend friend);
    }

    private static final int VIEW_TYPE_FRIEND = 0;

    private final LayoutInflater inflater;
    /**
     * When false, starred friends get no section of their own and fall under their letter like
     * everyone else.
     */
    private final boolean starredSection;
    private final FriendListListener listener;
    /**
     * Owned list: setFriends copies into it and sorts it, so the caller's list is never reordered.
     */
    private final List<Friend> friends = new ArrayList<>();

    public FriendListAdapter(Context context, boolean starredSection, FriendListListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.starredSection = starredSection;
        this.listener = listener;
    }

    /**
     * The argument must not be null. The old content is cleared, the new friends are copied in,
     * sorted in place, and the whole list is redrawn. Then the listener gets show = true if at
     * least one friend exists; an empty input gives show = false.
     */
    public void setFriends(List<Friend> friends) {
        this.friends.clear();
        this.friends.addAll(friends);
        UserSorter.sortFriends(this.friends);
        notifyDataSetChanged();
        listener.onStateChanged(!this.friends.isEmpty());
    }

    /**
     * Caller must pass a valid index; the header and section methods check the range before
     * calling this.
     */
    private boolean isStarred(int position) {
        return starredSection && friends.get(position).starred();
    }

    @Override
    public int getItemViewType(int position) {
        // Only friend rows are items; section headers are not counted in getItemCount.
        return VIEW_TYPE_FRIEND;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.ui_friend_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Friend friend = friends.get(position);
        // A null avatar URL becomes an empty string, so Uri.parse always receives a string.
        holder.mAvatar.setImageURI(Uri.parse(friend.avatar_url() == null ? "" : friend.avatar_url()));
        holder.mTvName.setText(UserRepo.usernameOrRemark(friend));
        // The lambda captures this bind's friend, so a recycled holder gets a fresh click listener
        // on every bind.
        holder.itemView.setOnClickListener(v -> listener.onFriendClick(friend));
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Starred friends share header 0; the others use the code of their first letter.
     */
    public long getHeaderId(int position) {
        // Out-of-range positions give -1, an id no valid row returns, since starred rows use 0 and
        // the rest use their letter.
        if (position < 0 || position >= friends.size()) {
            return -1;
        }
        if (isStarred(position)) {
            return 0L;
        }
        // Neighbouring rows with the same id share one sticky header, so all starred friends share
        // one and each letter gets one.
        return UserRepo.firstLetterOfName(friends.get(position));
    }

    public SectionViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new SectionViewHolder(inflater.inflate(R.layout.ui_friend_list_sticky_header, parent, false));
    }

    public void onBindHeaderViewHolder(SectionViewHolder holder, int position) {
        if (position < 0 || position >= friends.size()) {
            return;
        }
        if (isStarred(position)) {
            // Header text comes from the same starred check as getHeaderId, so the id and the
            // label always agree.
            holder.mTvHeader.setText(R.string.star_friend_header);
        } else {
            holder.mTvHeader.setText(String.valueOf(UserRepo.firstLetterOfName(friends.get(position))));
        }
    }

    @Override
    public Object[] getSections() {
        return SectionIndexLetters.SECTIONS;
    }

    /**
     * First friend of the section, or the last friend before it when the section is empty.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first position whose section is at or past sectionIndex. Example:
        // with row sections [1, 3, 3, 5] and sectionIndex 4, positions 0 to 2 fail and position 3
        // is returned. If no row reaches the index, the last position is returned, and an empty
        // list gives 0.
        int size = friends.size();
        for (int i = 0; i < size; i++) {
            if (getSectionForPosition(i) >= sectionIndex) {
                return i;
            }
        }
        return Math.max(0, size - 1);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Out-of-range positions are put in the hash section rather than throwing.
        if (position < 0 || position >= friends.size()) {
            return SectionIndexLetters.HASH_INDEX;
        }
        if (isStarred(position)) {
            return SectionIndexLetters.FIRST_INDEX;
        }
        // Counts letters from A as 1; for example, a name starting with C gives 'C' - 'A' + 1 = 3.
        int pos = UserRepo.firstLetterOfName(friends.get(position)) - 'A' + 1;
        // Only results strictly between FIRST_INDEX and LAST_INDEX count as letter sections;
        // anything else goes to HASH_INDEX.
        if (pos > SectionIndexLetters.FIRST_INDEX && pos < SectionIndexLetters.LAST_INDEX) {
            return pos;
        }
        return SectionIndexLetters.HASH_INDEX;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView mAvatar;
        final TextView mTvName;

        ItemViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.mAvatar);
            mTvName = itemView.findViewById(R.id.mTvName);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvHeader;

        SectionViewHolder(View itemView) {
            super(itemView);
            mTvHeader = itemView.findViewById(R.id.mTvHeader);
        }
    }
}
