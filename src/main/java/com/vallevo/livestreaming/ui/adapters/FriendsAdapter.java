/*
 * allItems holds the full list built by setData, and items holds the rows on screen. The Filter
 * fills items from allItems only while searchMode is on, and exitSearchMode copies allItems back.
 * Selection lives in selectedUids, keyed by uid so that it outlives rebinds, searches and new
 * data, and each change is reported to the InviteSelectionListener. Header ids, header titles and
 * index sections all classify a row in the same order: invite history, then starred friends, then
 * the first letter of the name.
 */
package com.vallevo.livestreaming.ui.adapters;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.filter.SearchUserUtils;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.invite.InviteSelectionListener;
import com.vallevo.livestreaming.user_list_adapter.SectionIndexLetters;
import com.vallevo.livestreaming.user_list_adapter.adapters.StickyHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 邀请好友 / 移除群成员的列表：按首字母分组（吸顶头和索引栏），点击勾选，可搜索过滤。
 * When inviting, the friends invited before (invite history) come first under a header of their own.
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendVH>
        implements StickyRecyclerHeadersAdapter<StickyHeaderViewHolder>, Filterable, SectionIndexer {

    /**
     * Letters use their character code and starred friends 0; a negative id would mean "no header".
     */
    private static final long HISTORY_HEADER_ID = Long.MAX_VALUE;

    private final Activity activity;
    private final InviteSelectionListener listener;
    /**
     * True for the invite flow; only then does history reorder rows and get its own header.
     */
    private final boolean invite;
    private final List<Long> inviteHistoryFids;

    /// 全部数据
    private final List<UserInfoModel> allItems = new ArrayList<>();
    /// 正在显示的数据（搜索时为过滤结果）
    private final List<UserInfoModel> items = new ArrayList<>();
    /**
     * Selected uids; checkbox state is derived from this on every bind, not kept in the views.
     */
    private final Set<Long> selectedUids = new HashSet<>();

    /// 是否在搜索模式
    private boolean searchMode = false;

    private FriendsAdapter(Activity activity, InviteSelectionListener listener, boolean invite,
            List<Long> inviteHistoryFids) {
        this.activity = activity;
        this.listener = listener;
        this.invite = invite;
        // A null history becomes an empty list, so contains() and the loops below need no null
        // checks.
        this.inviteHistoryFids = inviteHistoryFids == null ? Collections.<Long>emptyList() : inviteHistoryFids;
    }

    public static FriendsAdapter create(Activity activity, InviteSelectionListener listener, boolean invite,
            List<Long> inviteHistoryFids) {
        return new FriendsAdapter(activity, listener, invite, inviteHistoryFids);
    }

    /**
     * Replaces the list; when inviting, friends in the invite history are moved to the front in
     * history order.
     */
    public void setData(List<? extends UserInfoModel> models) {
        allItems.clear();
        if (invite) {
            // Example: history [7, 3] and models with uids 3, 5, 7 give [7, 3, 5]. A history id
            // absent from models is skipped, and only the first model with that uid is taken.
            for (Long fid : inviteHistoryFids) {
                for (UserInfoModel model : models) {
                    if (model.uid() == fid) {
                        allItems.add(model);
                        break;
                    }
                }
            }
            // The rest follow in their given order; models with a history uid are left out here,
            // so each history uid appears once.
            for (UserInfoModel model : models) {
                if (!inviteHistoryFids.contains(model.uid())) {
                    allItems.add(model);
                }
            }
        } else {
            allItems.addAll(models);
        }
        // items is reset to the full list even while a search is showing; selectedUids is kept, so
        // selections survive new data.
        items.clear();
        items.addAll(allItems);
        notifyDataSetChanged();
    }

    /**
     * Called when the user is dropped from the selected strip: unchecks it here.
     */
    public void remove(UserInfoModel model) {
        // Only a uid that was selected triggers a rebind and a count callback; any other user is
        // ignored.
        if (selectedUids.remove(model.uid())) {
            notifyDataSetChanged();
            listener.onSelectedCountChanged(selectedUids.size());
        }
    }

    public void enterSearchMode() {
        // Only sets the flag; rows change when a filter result is published.
        searchMode = true;
    }

    /**
     * Shows the whole list again.
     */
    public void exitSearchMode() {
        // Clearing the flag also makes a filter result still in flight be dropped by
        // publishResults.
        searchMode = false;
        items.clear();
        items.addAll(allItems);
        notifyDataSetChanged();
    }

    @Override
    public FriendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View child = LayoutInflater.from(activity).inflate(R.layout.ui_selectable_user_list_item, parent, false);
        return new FriendVH(child);
    }

    @Override
    public void onBindViewHolder(final FriendVH holder, int position) {
        final UserInfoModel model = items.get(position);
        holder.mAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(model.avatar_url(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_width_friend_list))));
        holder.mTvName.setText(UserRepo.usernameOrRemark(model));
        // Checkbox state is read from selectedUids on each bind, since a recycled holder still
        // shows its previous row's check.
        holder.mSelected.setChecked(selectedUids.contains(model.uid()));
        // With the checkbox not clickable, every tap goes through the row's click listener and
        // onItemClick.
        holder.mSelected.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(model, holder);
            }
        });
    }

    /**
     * Toggles the user; picking is refused when the listener says no more can be picked. A pick made
     * while searching ends the search.
     */
    void onItemClick(UserInfoModel model, FriendVH holder) {
        // Deselecting always succeeds; selecting asks canSelectMore() first, and a refusal returns
        // before any callback, the count included.
        if (selectedUids.contains(model.uid())) {
            selectedUids.remove(model.uid());
            // The holder's checkbox is set directly instead of rebinding the list.
            holder.mSelected.setChecked(false);
            listener.onDeselected(model);
        } else {
            if (!listener.canSelectMore()) {
                return;
            }
            selectedUids.add(model.uid());
            holder.mSelected.setChecked(true);
            listener.onSelected(model);
        }
        listener.onSelectedCountChanged(selectedUids.size());

        if (searchMode) {
            listener.onSelectionCleared();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * History counts only in the invite flow.
     */
    private boolean inHistory(UserInfoModel model) {
        return invite && inviteHistoryFids.contains(model.uid());
    }

    private static boolean starred(UserInfoModel model) {
        return model instanceof Friend && ((Friend) model).starred();
    }

    /**
     * History first, then starred friends (0), then the character code of the first letter.
     */
    @Override
    public long getHeaderId(int position) {
        // Example: a row whose name starts with B, neither in history nor starred, gets 'B'
        // widened to 66. Rows sharing an id share a sticky header, so these checks must keep the
        // same order as onBindHeaderViewHolder.
        UserInfoModel model = items.get(position);
        if (inHistory(model)) return HISTORY_HEADER_ID;
        if (starred(model)) return 0L;
        return UserRepo.firstLetterOfName(model);
    }

    @Override
    public StickyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return StickyHeaderViewHolder.create(parent);
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderViewHolder holder, int position) {
        UserInfoModel model = items.get(position);
        // Same classification order as getHeaderId, so each header's title matches its id.
        if (inHistory(model)) {
            holder.bindTitleRes(R.string.invite_history_header);
        } else if (starred(model)) {
            holder.bindTitleRes(R.string.star_friend_header);
        } else {
            holder.bindTitle(String.valueOf(UserRepo.firstLetterOfName(model)));
        }
    }

    @Override
    public Object[] getSections() {
        return SectionIndexLetters.SECTIONS;
    }

    /**
     * The first position whose section is at or after sectionIndex, or the last position.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan; it lands on the start of a group only if items run in section order.
        // Example: sections [1, 1, 3, 5] and sectionIndex 4 give position 3; an empty list gives
        // 0.
        for (int i = 0; i < items.size(); i++) {
            if (getSectionForPosition(i) >= sectionIndex) return i;
        }
        return Math.max(0, items.size() - 1);
    }

    /**
     * History and starred friends fall into the star section; anything but A to Z into '#'.
     */
    @Override
    public int getSectionForPosition(int position) {
        // A position outside the list falls into the '#' section instead of throwing.
        if (position < 0 || position >= items.size()) return SectionIndexLetters.HASH_INDEX;

        UserInfoModel model = items.get(position);
        if (inHistory(model) || starred(model)) {
            return SectionIndexLetters.FIRST_INDEX;
        }

        // Maps 'A' to 1, 'B' to 2 and so on; the index is kept only if it lies strictly between
        // FIRST_INDEX and LAST_INDEX.
        int pos = UserRepo.firstLetterOfName(model) - 'A' + 1;
        if (pos > SectionIndexLetters.FIRST_INDEX && pos < SectionIndexLetters.LAST_INDEX) {
            return pos;
        }
        return SectionIndexLetters.HASH_INDEX;
    }

    /**
     * Filters the whole list by name or remark (pinyin too); the result is shown only while in
     * search mode, and the listener is told whether anything matched.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Works on a copy of allItems on the Filter's worker thread, so searching never
                // changes allItems; an empty query keeps every row.
                List<UserInfoModel> result = new ArrayList<>(allItems);
                if (!TextUtils.isEmpty(constraint)) {
                    SearchUserUtils.fuzzyFilterFriend(result, constraint);
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A result that arrives after exitSearchMode is dropped, so it cannot replace the
                // restored full list.
                if (!searchMode) {
                    return;
                }
                items.clear();
                items.addAll((List<UserInfoModel>) results.values);
                notifyDataSetChanged();
                // Passes true when at least one row is showing.
                listener.onEmptyStateChanged(!items.isEmpty());
            }
        };
    }

    static class FriendVH extends RecyclerView.ViewHolder {

        final CheckBox mSelected;
        final SimpleDraweeView mAvatar;
        final TextView mTvName;

        /**
         * Each view is looked up once per holder and reused on every bind.
         */
        FriendVH(View itemView) {
            super(itemView);
            mSelected = (CheckBox) ButterKnife.findById(itemView, R.id.mSelected);
            mAvatar = (SimpleDraweeView) ButterKnife.findById(itemView, R.id.mAvatar);
            mTvName = (TextView) ButterKnife.findById(itemView, R.id.mTvName);
        }
    }
}
