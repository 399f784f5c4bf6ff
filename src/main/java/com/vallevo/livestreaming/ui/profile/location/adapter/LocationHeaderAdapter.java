/*
 * Adapter delegate for the header row at the top of the location list. It claims items of type
 * EmptyLocationItem and inflates the GPS location layout. The row shows either the item's name or
 * a 'locating' placeholder, with the arrow visible only for highlighted items. onCreateViewHolder
 * and onBindViewHolder forward to typed helpers.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

import java.util.List;

class LocationHeaderAdapter extends AbsListItemAdapterDelegate {

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // The cast assumes every list entry is a LocationItem; the list and position are not
        // consulted.
        return isHeaderItem((LocationItem) item, items, position);
    }

    public boolean isHeaderItem(@NonNull LocationItem item, @NonNull List<LocationItem> items, int position) {
        return item instanceof EmptyLocationItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @NonNull
    public HeaderViewHolder createHeaderViewHolder(@NonNull ViewGroup parent) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_gps_location_item, parent, false), parent.getResources());
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because isForViewType accepted only EmptyLocationItem instances.
        bindHeader((EmptyLocationItem) item, (HeaderViewHolder) holder);
    }

    public void bindHeader(@NonNull EmptyLocationItem item, @NonNull HeaderViewHolder holder) {
        holder.bind(item);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView arrowView;
        /**
         * Looked up here but not changed by bind.
         */
        final View  shadowView;
        final Resources resources;
        HeaderViewHolder(View itemView, Resources resources) {
            super(itemView);
            this.resources = resources;
            nameView = ButterKnife.findById(itemView, R.id.mDisplayName);
            arrowView = ButterKnife.findById(itemView, R.id.mArrow);
            shadowView = ButterKnife.findById(itemView, R.id.mShadowGps);
        }

        // An empty name means the GPS location is still being resolved.
        void bind(LocationItem item){
            nameView.setText(TextUtils.isEmpty(item.getName())
                    ? resources.getString(R.string.gps_locating)
                    : item.getName());
            // GONE rather than INVISIBLE lets the text take the arrow's space, and because it is
            // set on each bind a recycled holder never keeps a stale arrow.
            arrowView.setVisibility(item.isHighlighted() ? View.VISIBLE : View.GONE);
        }

    }
}
