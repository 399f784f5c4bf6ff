/*
 * Adapts a Func1 so its argument is cast to String before the call; ImageUploader uses it to feed
 * a file path into the upload function.
 */
package com.vallevo.livestreaming.ui.room.image;

import rx.functions.Func1;

final class ChainedFunc implements Func1 {
    private final Func1 func;

    private ChainedFunc(Func1 func) {
        this.func = func;
    }

    public static Func1 create(Func1 func) {
        return new ChainedFunc(func);
    }

    @Override
    public Object call(Object file) {
        // A non-String argument fails here with ClassCastException.
        return this.func.call((String)file);
    }
}
