/*
 * Sets up a plain vertical list that shows sticky section headers and divider lines. The adapter
 * supplies both the rows and the headers.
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
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderAdapter;

@SuppressWarnings("WeakerAccess")
public class StickyHeaderListHolder extends BaseViewHolder {

    @BindView(R.id.mRvList)
    RecyclerView mRvList;

    public StickyHeaderListHolder(View itemView) {
        super(itemView);
    }

    /**
     * The adapter is attached before the decorations are added. The same adapter backs the header
     * decoration.
     */
    public void setUpList(Context context, StickyHeaderAdapter adapter) {
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(adapter);
        // config header
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        // The header decoration caches headers. Only a full data-change notification reaches
        // onChanged and clears that cache; range notifications do not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        // Headers are added before the divider, so they are drawn in that order.
        mRvList.addItemDecoration(decoration);
        int dividerColor = context.getResources().getColor(R.color.divider_color_on_black);
        mRvList.addItemDecoration(new DividerItemDecoration(dividerColor, 1));

    }


}
