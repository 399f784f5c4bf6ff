package com.vallevo.livestreaming.ui.profile.location;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * Selects the direct children of a code prefix.
 */
final class ChildrenFilter implements Func1 {
    private final String prefix;

    private ChildrenFilter(String prefix) {
        this.prefix = prefix;
    }

    // Without a prefix only top-level items match; otherwise direct children,
    // whose code has exactly one more "_" segment than the prefix.
    @Override
    public Object call(Object _item) {
        LocationItem item = (LocationItem) _item;
        if (TextUtils.isEmpty(prefix)){
            return item.getCode().split("_").length==1;
        }
        // Example: prefix "11_01" matches "11_01_02" (3 segments = 2 + 1) but not "11_01_02_05".
        return item.getCode().startsWith(prefix) ? prefix.split("_").length + 1 == item.getCode().split("_").length : false;
    }
    public static Func1 of(String child){
        return new ChildrenFilter(child);
    }
}
