/*
 * Marker subtype that the list adapter treats as the header row; both factories build the same
 * blank item, and the header delegate matches on this type alone.
 */
package com.vallevo.livestreaming.ui.profile.location.adapter;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public final class EmptyLocationItem extends LocationItem {
    private EmptyLocationItem(String code, String name, boolean highlighted) {
        super(code, name, highlighted);
    }

    public static EmptyLocationItem createDefault(){
        return new EmptyLocationItem("", "", false);
    }
    public static EmptyLocationItem createEmpty() {
        return new EmptyLocationItem("", "", false);
    }
}
