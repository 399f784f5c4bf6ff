/*
 * Stateless RxJava mapping function that turns a File into its absolute path string, shared
 * through one instance.
 */
package com.vallevo.livestreaming.ui.login;

import java.io.File;

import rx.functions.Func1;

final class AbsolutePathFunc implements Func1<File, String> {

    private static final AbsolutePathFunc instance = new AbsolutePathFunc();

    private AbsolutePathFunc() {
    }

    /**
     * Returns the raw Func1 type so it fits the untyped map() step of the avatar upload chain.
     */
    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public String call(File file) {
        return file.getAbsolutePath();
    }
}
