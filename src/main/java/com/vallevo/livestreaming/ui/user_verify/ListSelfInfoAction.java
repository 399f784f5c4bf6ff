/*
 * RxJava success callback that casts each emitted item to Self and forwards it to
 * UserVerifyListFragment.updateBindStatus; an item that is not a Self fails the cast with
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class ListSelfInfoAction implements Action1 {
    private final UserVerifyListFragment fragment;

    private ListSelfInfoAction(UserVerifyListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserVerifyListFragment fragment) {
        return new ListSelfInfoAction(fragment);
    }

    @Override
    public void call(Object self) {
        fragment.updateBindStatus((Self) self);
    }
}
