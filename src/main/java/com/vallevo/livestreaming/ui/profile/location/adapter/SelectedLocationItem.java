/*
 * Subtype marking an entry as the current selection; fromItem copies code, name and highlight flag
 * so the same location can render as the selected row.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public final class SelectedLocationItem extends LocationItem {
    public static SelectedLocationItem fromItem(LocationItem item){
        return new SelectedLocationItem(item.getCode(), item.getName(), item.isHighlighted());
    }

    public SelectedLocationItem(String code, String name, boolean highlighted) {
        super(code, name, highlighted);
    }
}
