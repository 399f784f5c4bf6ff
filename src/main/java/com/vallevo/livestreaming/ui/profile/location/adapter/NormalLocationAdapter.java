/*
 * Adapter delegate for ordinary rows: it claims any item that is neither the header nor the
 * selected entry. Each row shows the item's short name and an arrow for highlighted items. A tap
 * hands the bound item to the shared OnLocationClickListener.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

import java.util.List;

class NormalLocationAdapter extends AbsListItemAdapterDelegate {
    private final OnLocationClickListener listener;

    NormalLocationAdapter(OnLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        return isNormalItem((LocationItem) item, items, position);
    }

    public boolean isNormalItem(@NonNull LocationItem item, @NonNull List<LocationItem> items, int position) {
        // The explicit exclusion keeps this delegate from also claiming header or selected rows,
        // whatever order the delegates are registered in.
        return !(item instanceof EmptyLocationItem || item instanceof SelectedLocationItem);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createNormalViewHolder(parent);
    }

    @NonNull
    public NormalViewHolder createNormalViewHolder(@NonNull ViewGroup parent) {

        return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_normal_location_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
        bindNormal((LocationItem) item, (NormalViewHolder) holder);
    }

    public void bindNormal(@NonNull LocationItem item, @NonNull NormalViewHolder holder) {
        holder.bind(item);
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        final OnLocationClickListener listener;
        final TextView nameView;
        final ImageView arrowView;
        /**
         * Updated on every bind, so a recycled holder reports the item it currently shows, not the
         * first one it held.
         */
        private LocationItem boundItem;

        NormalViewHolder(View itemView, OnLocationClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = ButterKnife.findById(itemView, R.id.mDisplayName);
            arrowView = ButterKnife.findById(itemView, R.id.mArrow);
        }

        void bind(LocationItem item){
            boundItem = item;
            // Rows show the short name, for example 'B' for the name 'A B', not the full name.
            nameView.setText(item.getShortName());
            arrowView.setVisibility(item.isHighlighted() ? View.VISIBLE : View.GONE);
            // The holder itself is the listener, so setting it again on each bind keeps one
            // listener per view.
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The instrumentation agent is told about the click before it is forwarded.
            VdsAgent.onClick(this, view);
            listener.onLocationClick(boundItem);
        }
    }
}
