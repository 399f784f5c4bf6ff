/*
 * Passes a MaterialDialog list selection unchanged to LiveWatchFragment.onBigImageOptionSelected:
 * the dialog, the tapped item view, its position and its text. The fragment decides what the
 * choice does.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class LiveWatchDialogCallback implements MaterialDialog.ListCallback {
	private final LiveWatchFragment fragment;

	private LiveWatchDialogCallback(LiveWatchFragment fragment) {
		this.fragment = fragment;
	}

	public static MaterialDialog.ListCallback create(LiveWatchFragment fragment) {
		return new LiveWatchDialogCallback(fragment);
	}

	@Override
	public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
		this.fragment.onBigImageOptionSelected(dialog, itemView, position, text);
	}
}
