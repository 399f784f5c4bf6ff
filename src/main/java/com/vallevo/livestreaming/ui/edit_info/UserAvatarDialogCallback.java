/*
 * Adapts MaterialDialog's list selection callback to UserAvatarFragment.onOptionSelected, passing
 * the dialog, clicked row view, position and row text through unchanged.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;


final class UserAvatarDialogCallback implements MaterialDialog.ListCallback {
  private final UserAvatarFragment fragment;

  private UserAvatarDialogCallback(UserAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static MaterialDialog.ListCallback create(UserAvatarFragment fragment) {
    return new UserAvatarDialogCallback(fragment);
  }

  @Override
  public void onSelection(MaterialDialog dialog, View view, int position, CharSequence charSequence) {
    // The fragment decides what each position means.
    fragment.onOptionSelected(dialog, view, position, charSequence);
  }
}
