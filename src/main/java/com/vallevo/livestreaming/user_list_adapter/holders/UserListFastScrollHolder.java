/*
 * Holds a friend list with sticky headers, dividers and a fast scroller that has a section-title
 * indicator. setUp links the scroller and the list both ways, attaches the adapter and
 * decorations, and hides the list. updateIndicatorVisibility must then be called with the item
 * count: it makes the list visible and shows the scroller only for long lists.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.vallevo.common.base.BaseViewHolder;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.user_list_adapter.adapters.FriendListAdapter;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;
import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

@SuppressWarnings("WeakerAccess")
public class UserListFastScrollHolder extends BaseViewHolder {

    @BindView(R.id.mRvUserList)
    RecyclerView mRvUserList;

    @BindView(R.id.mUserListFastScroller)
    VerticalRecyclerViewFastScroller mUserListFastScroller;

    @BindView(R.id.mFastScrollerIndicator)
    SectionTitleIndicator mFastScrollerIndicator;


    public UserListFastScrollHolder(View itemView) {
        super(itemView);
    }

    /**
     * The scroller gets the list so it can scroll it, and the list's scroll listener moves the
     * scroller's handle. Without both links the handle and the list drift apart.
     */
    public void setUp(Context context, FriendListAdapter adapter) {
        // config fast scroller
        // Connect the recycler to the scroller (to let the scroller scroll the list)
        mUserListFastScroller.setRecyclerView(mRvUserList);
        // Connect the scroller to the recycler (to let the recycler scroll the scroller's handle)
        mRvUserList.addOnScrollListener(mUserListFastScroller.getOnScrollListener());
        // Connect the section indicator to the scroller
        mUserListFastScroller.setSectionIndicator(mFastScrollerIndicator);
        // The same adapter feeds the rows and the sticky header decoration below.
        mRvUserList.setLayoutManager(new LinearLayoutManager(context));
        mRvUserList.setAdapter(adapter);
        // config header
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        // Only a full data-change notification clears the header cache; item-range notifications
        // do not reach onChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        mRvUserList.addItemDecoration(decoration);
        int dividerColor = context.getResources().getColor(R.color.divider_color_on_black);
        mRvUserList.addItemDecoration(new DividerItemDecoration(dividerColor, 1));
        // The list stays hidden until updateIndicatorVisibility is first called.
        mRvUserList.setVisibility(View.INVISIBLE);

    }

    /**
     * only if size is at least 20, the fast scroller and section indicator will show
     */
    public void updateIndicatorVisibility(int count) {
        // Every call makes the list visible, whatever the count.
        mRvUserList.setVisibility(View.VISIBLE);

        // The cut-off is inclusive: a count of 19 hides the scroller and indicator, and 20 shows
        // them. The list stays visible either way.
        if (count >= 20) {
            mUserListFastScroller.setVisibility(View.VISIBLE);
            mFastScrollerIndicator.setVisibility(View.VISIBLE);
        } else {
            mUserListFastScroller.setVisibility(View.GONE);
            mFastScrollerIndicator.setVisibility(View.GONE);
        }
    }

}
