/*
 * Final map of the avatar upload chain. It wraps the updated Self as Pair(true, self), and the
 * true flag later tells the view that an avatar was imported.
 */
package com.vallevo.livestreaming.ui.login;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Func1;

final class SuccessPairFunc implements Func1<Self, Pair<Boolean, Self>> {

    private static final SuccessPairFunc instance = new SuccessPairFunc();

    private SuccessPairFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Pair<Boolean, Self> call(Self self) {
        return Pair.create(true, self);
    }
}
