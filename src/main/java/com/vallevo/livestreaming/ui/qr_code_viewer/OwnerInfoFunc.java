/*
 * flatMap step in loadUserCard that takes the (file, group) Pair and switches to
 * presenter.fetchOwner. The resulting Observable emits a (file, owner UserInfoModel) pair.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.util.Pair;

final class OwnerInfoFunc
        implements rx.functions.Func1 {
    private final GroupQrCodePresenter presenter;

    private OwnerInfoFunc(GroupQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(
            GroupQrCodePresenter presenter
    ) {
        return new OwnerInfoFunc(presenter);
    }

    @Override
    public Object call(Object pair) {
        return presenter.fetchOwner((Pair) pair);
    }
}
