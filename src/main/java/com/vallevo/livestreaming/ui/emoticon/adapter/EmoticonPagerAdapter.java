/*
 * Splits a growing list of emoticons into pages of eight, each page a four-column RecyclerView
 * grid backed by EmoticonAdapter. instantiateItem inflates a page, gives it the slice of the
 * shared list for that position, and stores an EmoticonPageHolder as the page's tag. destroyItem
 * reads that tag back to detach the grid adapter before removing the view. addEmoticons appends to
 * the list and asks the pager to refresh its page count, and all pages send taps to the same
 * EmotionPanelController.
 */
package com.vallevo.livestreaming.ui.emoticon.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.emoticon.Emoticon;
import com.vallevo.livestreaming.ui.emoticon.EmotionPanelController;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPagerAdapter extends PagerAdapter {

    /**
     * With COLUMNS at 4, a full page of 8 fills two rows.
     */
    private static final int PAGE_SIZE = 8;

    public interface OnEmoticonPageClickListener {
        void onEmoticonPageClicked(int pages, int position);
    }

    /**
     * Binds one page view's RecyclerView to its slice of emoticons; nothing shows until setupGrid
     * is called after construction.
     */
    private static final class EmoticonPageHolder {

        private static final int COLUMNS = 4;

        RecyclerView recyclerView;
        private EmotionPanelController sender;

        EmoticonPageHolder(final Context context, final View page, final List<Emoticon> emoticonList, EmotionPanelController sender) {

            this.context = context;

            this.emoticons = emoticonList;

            this.sender = sender;

            recyclerView = (RecyclerView) ButterKnife.findById(page, R.id.mRvEmotionPage);
        }

        /**
         * Detaching the adapter lets the RecyclerView drop its item views when the page is
         * destroyed.
         */
        public void clearAdapter() {
            recyclerView.setAdapter(null);
        }


        private Context context;

        private List<Emoticon> emoticons;

        public void setupGrid() {


            GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMNS);

            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(new EmoticonAdapter(context, emoticons, sender));
        }
    }

    private final Context context;
    /**
     * Starts empty, so getCount is 0 and no page is built until addEmoticons supplies items.
     */
    private final List<Emoticon> emoticons = new ArrayList<>();
    private final LayoutInflater inflater;
    private EmotionPanelController sender;


    public EmoticonPagerAdapter(final Context context, EmotionPanelController sender) {
        super();

        this.sender = sender;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Rounds up so a trailing partial page is kept: 20 emoticons give 3 pages, the last holding
     * 4.
     */
    @Override
    public int getCount() {
        return (emoticons.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == object;
    }


    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {

        View page = (View) object;

        // The tag is set in bindPage, so every page made by instantiateItem carries a holder.
        EmoticonPageHolder holder = (EmoticonPageHolder) page.getTag();

        holder.clearAdapter();

        container.removeView(page);

    }

    /**
     * Only positions below the page count reach the listener, which gets that count and the
     * position.
     */
    public void dispatchClick(int position, OnEmoticonPageClickListener onEmoticonPageClickListener) {
        if (position <= (getCount() - 1)) {
            onEmoticonPageClickListener.onEmoticonPageClicked(getCount(), position);
        }
    }


    /**
     * subList is a view of the backing list, so for position 2 it covers indices 16 to 23;
     * the end is clamped to the list size for a partial last page.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        View page = inflater.inflate(R.layout.ui_emotion_page, container, false);

        bindPage(page, emoticons.subList(position * PAGE_SIZE, Math.min((position + 1) * PAGE_SIZE, emoticons.size())));

        container.addView(page);

        return page;
    }

    private void bindPage(final View page, final List<Emoticon> list) {

        EmoticonPageHolder holder = new EmoticonPageHolder(context, page, list, sender);

        // The holder is stored as the tag so destroyItem can reach it from the view alone.
        page.setTag(holder);

        holder.setupGrid();

    }


    public void addEmoticons(List<Emoticon> list) {
        // The items are added into this adapter's own list, so later changes to the argument list
        // are not seen here.
        emoticons.addAll(list);

        // This makes the ViewPager read getCount again; adding 5 emoticons to 20 gives (25 + 7) /
        // 8 = 4 pages instead of 3.
        notifyDataSetChanged();
    }
}
