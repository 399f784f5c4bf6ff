/*
 * Manages the area above the member list that shows the picked users, a search hint and a clear
 * button. setUp must run first, because it creates pickedAdapter and stores the main adapter, and
 * every later method uses both. Selection changes come in three ways: through toggleUser or call,
 * through chip removal via SelectedAreaCallback, or through clear and removeById. Each path ends
 * in updateViews, which syncs the visibility of the hint and clear button with the picked count
 * and reports that count.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallevo.common.base.BaseViewHolder;
import com.vallevo.common.view.WrapContentMaxWidthManager;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.adapters.AtFriendPickedAdapter;
import com.vallevo.livestreaming.user_list_adapter.adapters.UserListSelectableAdapter;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * UI behavior
 * - if no one is selected, just show hint.
 * - clear button pop if user select
 */

public class SelectedAreaHolder extends BaseViewHolder implements Func2 {
    /**
     * Spacing and size limits passed to WrapContentMaxWidthManager for the picked-friends row.
     * MAX_WIDTH is passed twice.
     */
    private static final int SPACING = 5;
    private static final int MAX_HEIGHT = 111;
    private static final int MAX_WIDTH = 30;
    /**
     * Upper limit on picked users. toggleUser refuses any selection once pickedAdapter holds this
     * many items.
     */
    private final int maxCount;
    /**
     * Called with the new picked count after every updateViews.
     */
    private final Action1<Integer> countListener;
    /**
     * Called with the current count when a selection is refused because the limit is reached.
     */
    private final Action1<Integer> maxListener;
    private final Action0 searchListener;
    private UserListSelectableAdapter adapter;
    private AtFriendPickedAdapter pickedAdapter;
    @BindView(R.id.mSearchAreaContainer)
    View mSearchAreaContainer;
    @BindView(R.id.mRvPickedFriends)
    RecyclerView mRvPickedFriends;
    @BindView(R.id.mTvSearchHint)
    TextView mTvSearchHint;
    @BindView(R.id.mTvClearSelected)
    TextView mTvClearSelected;

    /**
     * Func2 entry point. It unpacks a user model and a Boolean and returns toggleUser's Boolean
     * result, so a caller can learn whether a selection was accepted.
     */
    @Override
    public Object call(Object arg0, Object arg1) {
        return toggleUser((UserInfoModel) arg0, (Boolean) arg1);
    }

    public SelectedAreaHolder(View itemView, Action1<Integer> countListener, Action1<Integer> maxListener, Action0 searchListener, int maxCount) {
        super(itemView);
        this.countListener = countListener;
        this.maxListener = maxListener;
        this.searchListener = searchListener;
        this.maxCount = maxCount;
    }

    /**
     * The picked-list callback is bound to targetAdapter here. Initial state: search area
     * invisible, hint shown, clear button gone.
     */
    public void setUp(final Context context, final UserListSelectableAdapter targetAdapter) {
        this.adapter = targetAdapter;
        this.pickedAdapter = new AtFriendPickedAdapter(SelectedAreaCallback.create(this, targetAdapter));
        mRvPickedFriends.setLayoutManager(new WrapContentMaxWidthManager(context, true, MAX_WIDTH, SPACING, MAX_WIDTH, MAX_HEIGHT));
        mRvPickedFriends.setAdapter(pickedAdapter);
        mSearchAreaContainer.setVisibility(View.INVISIBLE);
        mTvSearchHint.setVisibility(View.VISIBLE);
        mTvClearSelected.setVisibility(View.GONE);
    }

    /**
     * Only the main adapter is told to deselect here. The views are then refreshed from
     * pickedAdapter's count.
     */
    void deselectUser(UserListSelectableAdapter adapter, UserInfoModel userInfoModel) {
        adapter.deselect(userInfoModel);
        updateViews();
    }

    /**
     * The ids come from pickedAdapter, the list shown in this area.
     */
    public long[] getSelectedIds() {
        return this.pickedAdapter.getUids();
    }

    public void showSearchArea() {
        mSearchAreaContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Deselecting always succeeds. Selecting succeeds only below maxCount. For example, with
     * maxCount 3 and 3 picked, a fourth selection calls maxListener with 3, returns false and
     * leaves both the list and the views unchanged.
     */
    public Boolean toggleUser(UserInfoModel u, Boolean selected) {
        boolean success = true;
        if (!selected) {
            //unselected
            pickedAdapter.setPicked(u, selected);
            updateViews();
        } else {
            //if selected
            if (pickedAdapter.getItemCount() < maxCount) {
                //add to picked list
                pickedAdapter.setPicked(u, true);
                updateViews();
            } else {
                //reach max, do not change anything
                maxListener.call(pickedAdapter.getItemCount());
                success = false;
            }
        }
        return success;
    }

    /**
     * The main adapter's selection is cleared first, then the picked list, so both end up empty
     * before the views are refreshed.
     */
    @OnClick(R.id.mTvClearSelected)
    void unSelectAll() {
        //clear pickedAdapter and reset UserListSelectableAdapter's selection
        adapter.clearSelection();
        pickedAdapter.clear();
        updateViews();
    }

    @OnClick(R.id.mShadowSearchArea)
    void search() {
        searchListener.call();
    }

    /**
     * The selection for uid is flipped in the main adapter, not forced off. The views are then
     * refreshed from pickedAdapter's count.
     */
    public void removeById(long uid) {
        //unselect user
        adapter.toggleSelection(uid);
        //update views
        updateViews();
    }


    /**
     * With an empty picked list the hint is shown and the clear button is removed; otherwise the
     * reverse. The count listener fires on every call, even when the count has not changed.
     */
    private void updateViews() {
        if (pickedAdapter.getItemCount() == 0) {
            mTvSearchHint.setVisibility(View.VISIBLE);
            mTvClearSelected.setVisibility(View.GONE);
        } else {
            mTvSearchHint.setVisibility(View.GONE);
            mTvClearSelected.setVisibility(View.VISIBLE);
        }
        countListener.call(pickedAdapter.getItemCount());
    }
}
