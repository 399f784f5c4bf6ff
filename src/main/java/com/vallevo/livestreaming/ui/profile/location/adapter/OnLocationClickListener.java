/*
 * Callback that the row holders invoke with the tapped row's bound item.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public interface OnLocationClickListener {
    void onLocationClick(LocationItem item);

}
