/*
 * One region entry read from JSON with the one-letter keys c, n and h; a code made of '_'-joined
 * segments encodes nesting depth. The short name and the segment count are transient, so
 * serialization leaves them out, and they are computed lazily by the first getter call that finds
 * them unset.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LocationItem {
    /**
     * Shared blank instance; it is a plain LocationItem, not the adapter's EmptyLocationItem, so
     * the header delegate does not pick it up.
     */
    public static final LocationItem EMPTY = new LocationItem("", "", false);
    @SerializedName("c")
    private final String code ;
    @SerializedName("n")
    private final String name ;
    @SerializedName("h")
    private final boolean highlighted;
    private transient int wordCount;
    private transient String shortName = "";

    public LocationItem(String code, String name, boolean highlighted) {
        this.code = code;
        this.name = name;
        this.highlighted = highlighted;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    // The short name is the second space-separated part of the name, if any;
    // the count is the number of "_"-separated segments of the code.
    private void computeNames(){
        String[] names = name.split(" ");
        // Example: a name 'A B' gives the short name 'B', while a one-word name is used whole.
        if (names.length==1) shortName = name;
        else shortName = names[1];
        wordCount = code.split("_").length;
    }
    public String getShortName(){
        if (TextUtils.isEmpty(shortName)) computeNames();
        return shortName;
    }

    public int getWordCount(){
        if (wordCount==0) computeNames();
        return wordCount;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
