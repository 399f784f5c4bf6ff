/*
 * Func1 adapter used as the sort step of loadConversations. call casts the emitted value to List
 * and returns the presenter's in-place sort of that same list.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import java.util.List;

import rx.functions.Func1;

final class SortConversationsFunc implements Func1 {
    private final IMConversationsPresenter presenter;

    private SortConversationsFunc(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(IMConversationsPresenter presenter) {
        return new SortConversationsFunc(presenter);
    }

    @Override
    public Object call(Object p1) {
        return presenter.sortConversations((List) p1);
    }
}
