/*
 * Predicate that keeps only the item whose code equals the given code exactly; the repository's
 * code lookup applies it before taking the first match.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.text.TextUtils;

import rx.functions.Func1;

final class CodeFilter implements Func1 {
    private final String code;

    private CodeFilter(String code) {
        this.code = code;
    }
    
    @Override
    public Object call(Object _item) {
        LocationItem item = (LocationItem) _item;
        return TextUtils.equals(item.getCode(), code);
    }
    public static Func1 of(String code){
        return new CodeFilter(code);
    }
}
