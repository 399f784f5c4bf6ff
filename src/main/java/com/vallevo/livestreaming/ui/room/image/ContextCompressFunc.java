/*
 * Compresses one image File with the advancedluban Luban library, keeping the Context that the
 * call needs, and returns the result as an Observable.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.content.Context;

import java.io.File;

import rx.functions.Func1;

final class ContextCompressFunc implements Func1 {
    private final Context context;

    private ContextCompressFunc(Context context) {
        this.context = context;
    }

    public static Func1 create(Context context) {
        return new ContextCompressFunc(context);
    }

    @Override
    public Object call(Object file) {
        // Gear 4 and a max size of 100 are passed to Luban as given; the Observable emits the
        // compressed File that PathPairFunc later casts.
        return me.shaohui.advancedluban.Luban.compress(this.context, (File) file).putGear(4).setMaxSize(100).asObservable();
    }
}
