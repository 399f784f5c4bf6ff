/*
 * Adapts a MaterialDialog list callback to MyQrCodeFragment: each selection goes to
 * fragment.onOptionSelected with the dialog, item view, index and item text.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class MyQrCodeDialogListener implements MaterialDialog.ListCallback {
    private final MyQrCodeFragment fragment;

    private MyQrCodeDialogListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static MaterialDialog.ListCallback create(MyQrCodeFragment fragment) {
        return new MyQrCodeDialogListener(fragment);
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        // No filtering happens here, so the fragment alone decides what each index means.
        fragment.onOptionSelected(dialog, view, i, charSequence);
    }
}
