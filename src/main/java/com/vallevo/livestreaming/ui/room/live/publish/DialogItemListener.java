/*
 * Forwards every MaterialDialog list selection to the fragment's background-option handler,
 * passing the dialog, item view, position and text through unchanged.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class DialogItemListener implements MaterialDialog.ListCallback {
  private final LivePublishFragment fragment;

  private DialogItemListener(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so each call here yields a new listener bound to this fragment.
   */
  public static MaterialDialog.ListCallback create(LivePublishFragment fragment) {
    return new DialogItemListener(fragment);
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    fragment.onBackgroundOptionSelected(dialog, itemView, position, text);
  }
}
