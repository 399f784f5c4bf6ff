/*
 * Positive-button callback for the share dialog. It stores the activity, a target id and a group
 * flag when created, and passes them, with the dialog and action, to ShareActivity.sendShare.
 */
package com.vallevo.livestreaming.ui.share;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ShareDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final ShareActivity activity;

  /**
   * Holds the id given to create; sendShare uses it as the recipient id.
   */
  private final String shareText;

  /**
   * Passed to sendShare as its isGroup argument.
   */
  private final boolean searchResult;

  private ShareDialogCallback(ShareActivity activity, String shareText, boolean searchResult) {
    this.activity = activity;
    this.shareText = shareText;
    this.searchResult = searchResult;
  }

  public static MaterialDialog.SingleButtonCallback create(ShareActivity activity, String shareText,
      boolean searchResult) {
    return new ShareDialogCallback(activity, shareText, searchResult);
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    activity.sendShare(shareText, searchResult, materialDialog, dialogAction);
  }
}
