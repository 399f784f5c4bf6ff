package com.vallevo.livestreaming.ui.profile.location.adapter;

import android.support.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists location rows, routing each to the header, selected or normal adapter by its runtime type.
 */
public class LocationListAdapter extends ListDelegationAdapter<List<LocationItem>> {

    private LocationItem header;
    public LocationListAdapter(LocationItem header, OnLocationClickListener listener) {
        delegatesManager.addDelegate(new LocationHeaderAdapter());
        delegatesManager.addDelegate(new SelectedLocationAdapter(listener));
        delegatesManager.addDelegate(new NormalLocationAdapter(listener));
        this.header = header;
        // The list starts empty, so the header is not shown until the rows are set.
        setItems(new ArrayList<>());
    }
    public void setItems(List<LocationItem> children, SelectedLocationItem selected) {
        // Rebuilding puts the stored header, if any, back in front of the rows.
        items.clear();
        if (header != null) {
            items.add(header);
        }
        if (selected!=null) {
            items.add(selected);
        }
        items.addAll(children);
        notifyDataSetChanged();

    }

    public void setHeader(@NonNull LocationItem header) {
        this.header = header;
        // Replaces a header already at index 0; otherwise the header goes in front of the rows.
        if (!items.isEmpty() && items.get(0) instanceof EmptyLocationItem) {
            items.set(0, this.header);
            notifyItemChanged(0);
        } else {
            items.add(0, this.header);
            notifyItemInserted(0);
        }
    }
}
