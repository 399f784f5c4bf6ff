/*
 * MaterialDialog button callback bound to a BonusHistoryFragment. It passes the dialog and the
 * pressed action to the fragment's onVerifyConfirmed, which starts UserVerifyActivity.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class VerifyDialogListener implements MaterialDialog.SingleButtonCallback {
	private final BonusHistoryFragment fragment;

	private VerifyDialogListener(BonusHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static MaterialDialog.SingleButtonCallback create(BonusHistoryFragment fragment) {
		return new VerifyDialogListener(fragment);
	}

	@Override 
	public void onClick(MaterialDialog dialog, DialogAction which) {
		fragment.onVerifyConfirmed(dialog, which);
	}
}
