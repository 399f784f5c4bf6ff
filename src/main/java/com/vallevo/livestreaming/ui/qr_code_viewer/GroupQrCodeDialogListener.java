/*
 * Adapts a MaterialDialog list callback to GroupQrCodeFragment: each selection goes to
 * fragment.onOptionSelected unchanged, with the dialog, item view, index and item text.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class GroupQrCodeDialogListener implements MaterialDialog.ListCallback {
    private final GroupQrCodeFragment fragment;

    private GroupQrCodeDialogListener(GroupQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static MaterialDialog.ListCallback create(GroupQrCodeFragment fragment) {
        return new GroupQrCodeDialogListener(fragment);
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        // No filtering happens here, so the fragment alone decides what each index means.
        fragment.onOptionSelected(dialog, view, i, charSequence);
    }
}
