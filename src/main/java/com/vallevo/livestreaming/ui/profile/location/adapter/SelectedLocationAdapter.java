/*
 * Adapter delegate for the selected-location row, which the list adapter places right after the
 * header. It claims only SelectedLocationItem instances and inflates the selected-row layout. The
 * row shows the short name with no arrow and reports taps on the bound item to the shared
 * listener.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

import java.util.List;

class SelectedLocationAdapter extends AbsListItemAdapterDelegate {
    private final OnLocationClickListener listener;

    SelectedLocationAdapter(OnLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        return isSelectedItem((LocationItem) item, items, position);
    }

    public boolean isSelectedItem(@NonNull LocationItem item, @NonNull List<LocationItem> items, int position) {
        // Matching on type alone works because the normal delegate excludes this type, so a
        // SelectedLocationItem is never also drawn as a normal row.
        return item instanceof SelectedLocationItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createSelectedViewHolder(parent);
    }

    @NonNull
    public SelectedViewHolder createSelectedViewHolder(@NonNull ViewGroup parent) {

        return new SelectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_selected_location_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because isForViewType accepted only SelectedLocationItem instances.
        bindSelected((SelectedLocationItem) item, (SelectedViewHolder) holder);
    }

    public void bindSelected(@NonNull SelectedLocationItem item, @NonNull SelectedViewHolder holder) {
        holder.bind(item);
    }

    static class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OnLocationClickListener listener;
        final TextView nameView;
        /**
         * Reassigned on each bind, so clicks on a recycled view report the item currently shown.
         */
        private LocationItem boundItem;

        SelectedViewHolder(View itemView, OnLocationClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = ButterKnife.findById(itemView, R.id.mDisplayName);
        }

        void bind(LocationItem item){
            boundItem = item;
            // Only the short name is shown; the highlight flag is ignored for this row.
            nameView.setText(item.getShortName());
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Notifies the instrumentation agent before calling the listener.
            VdsAgent.onClick(this, view);
            // The listener receives the SelectedLocationItem copy, whose code and name match the
            // item it was built from.
            listener.onLocationClick(boundItem);
        }
    }
}
