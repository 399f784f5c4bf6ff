/*
 * RecyclerView adapter showing search results as avatar-and-name rows and reporting the tapped
 * item to the onChosen callback.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallevo.livestreaming.user_list_adapter.adapters.AvatarNameViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class SearchResultAdapter
    extends RecyclerView.Adapter<AvatarNameViewHolder> {

    private final List<SearchItem> items = new ArrayList<>();
    private final Action1<SearchItem> onChosen;

    SearchResultAdapter(Action1<SearchItem> onChosen) {
        this.onChosen = onChosen;
    }

    /**
     * Copies the given items into its own list and redraws everything, so later changes to the
     * caller's list do not reach the adapter.
     */
    void setItems(List<SearchItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public AvatarNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AvatarNameViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(AvatarNameViewHolder holder, final int position) {
        final SearchItem item = items.get(position);
        holder.bindData(
            item.getAvatarUrl(),
            item.getName()
        );

        // A listener built for this item replaces any earlier one on every bind, so a recycled row
        // is tied to the item it now shows.
        holder.itemView.setOnClickListener(SearchItemClickListener.create(this, item));
    }

    void onItemClick(SearchItem item, View v) {
        onChosen.call(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
