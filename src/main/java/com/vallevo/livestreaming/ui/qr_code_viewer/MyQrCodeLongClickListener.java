/*
 * Long-click listener that returns the result of MyQrCodeFragment.onLongClick as is, so the
 * fragment decides whether the long press is consumed.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

final class MyQrCodeLongClickListener implements View.OnLongClickListener {
    private final MyQrCodeFragment fragment;

    private MyQrCodeLongClickListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnLongClickListener create(MyQrCodeFragment fragment) {
        return new MyQrCodeLongClickListener(fragment);
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.onLongClick(view);
    }
}
